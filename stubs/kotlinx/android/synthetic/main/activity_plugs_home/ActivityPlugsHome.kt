// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_plugs_home (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_plugs_home

import android.widget.LinearLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * Not cached here, unlike real synthetic accessors, which cache found views.
 */
val android.app.Activity.llDiscount: LinearLayout get() = findViewById(R.id.llDiscount)
val android.app.Activity.llPlugPresent: LinearLayout get() = findViewById(R.id.llPlugPresent)
val android.app.Activity.llSecKill: LinearLayout get() = findViewById(R.id.llSecKill)
val android.app.Activity.llShareRed: LinearLayout get() = findViewById(R.id.llShareRed)
val android.app.Activity.llSpecifiedRed: LinearLayout get() = findViewById(R.id.llSpecifiedRed)
val android.app.Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
