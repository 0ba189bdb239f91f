// Replaces the Kotlin Android Extensions synthetic accessors for layout item_amt_invite (not runnable under Maven).
package kotlinx.android.synthetic.main.item_amt_invite.view

import android.widget.TextView
import com.zalnovio.cbds.R

val android.view.View.tvCommission: TextView get() = findViewById(R.id.tvCommission)
val android.view.View.tvDate: TextView get() = findViewById(R.id.tvDate)
val android.view.View.tvID: TextView get() = findViewById(R.id.tvID)
val android.view.View.tvOrder: TextView get() = findViewById(R.id.tvOrder)
val android.view.View.tvStatus: TextView get() = findViewById(R.id.tvStatus)
