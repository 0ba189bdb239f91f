// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_clerk_manager (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_clerk_manager

import android.widget.TextView
import com.androidkun.xtablayout.XTabLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.ui.wedgit.CustomViewPage

val android.app.Activity.cvpContent: CustomViewPage get() = findViewById(R.id.cvpContent)
val android.app.Activity.tvAddClerk: TextView get() = findViewById(R.id.tvAddClerk)
val android.app.Activity.xtbView: XTabLayout get() = findViewById(R.id.xtbView)
