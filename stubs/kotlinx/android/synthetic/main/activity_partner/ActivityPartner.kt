// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_partner (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_partner

import android.widget.ImageView
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * Each access here calls findViewById again, whereas the Kotlin Android Extensions synthetic
 * accessors cache each found view per activity in a map.
 */
val android.app.Activity.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
val android.app.Activity.tvAccumulative: TextView get() = findViewById(R.id.tvAccumulative)
val android.app.Activity.tvLMon: TextView get() = findViewById(R.id.tvLMon)
val android.app.Activity.tvName: TextView get() = findViewById(R.id.tvName)
val android.app.Activity.tvTComm: TextView get() = findViewById(R.id.tvTComm)
val android.app.Activity.tvTDay: TextView get() = findViewById(R.id.tvTDay)
val android.app.Activity.tvTMon: TextView get() = findViewById(R.id.tvTMon)
val android.app.Activity.tvTPayment: TextView get() = findViewById(R.id.tvTPayment)
val android.app.Activity.tvValidity: TextView get() = findViewById(R.id.tvValidity)
val android.app.Activity.tvWaitClose: TextView get() = findViewById(R.id.tvWaitClose)
val android.app.Activity.tvWithdraw: TextView get() = findViewById(R.id.tvWithdraw)
val android.app.Activity.tvYComm: TextView get() = findViewById(R.id.tvYComm)
val android.app.Activity.tvYDay: TextView get() = findViewById(R.id.tvYDay)
val android.app.Activity.tvYPayment: TextView get() = findViewById(R.id.tvYPayment)
