// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_plug_present (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_plug_present

import android.widget.TextView
import com.androidkun.xtablayout.XTabLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.ui.wedgit.CustomViewPage

val android.app.Activity.cvpContent: CustomViewPage get() = findViewById(R.id.cvpContent)
val android.app.Activity.tvPresent: TextView get() = findViewById(R.id.tvPresent)
val android.app.Activity.xtbView: XTabLayout get() = findViewById(R.id.xtbView)
