// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_pay_partner (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_pay_partner

import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R

val android.app.Activity.rlRegionRoot: RelativeLayout get() = findViewById(R.id.rlRegionRoot)
val android.app.Activity.rlTypeRoot: RelativeLayout get() = findViewById(R.id.rlTypeRoot)
val android.app.Activity.tvRegion: TextView get() = findViewById(R.id.tvRegion)
val android.app.Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
val android.app.Activity.tvType: TextView get() = findViewById(R.id.tvType)
