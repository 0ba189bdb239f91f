// Replaces the Kotlin Android Extensions synthetic accessors for layout item_order_3 (not runnable under Maven).
package kotlinx.android.synthetic.main.item_order_3.view

import android.widget.ImageView
import android.widget.TextView
import com.zalnovio.cbds.R

val android.view.View.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
val android.view.View.tvDate: TextView get() = findViewById(R.id.tvDate)
val android.view.View.tvMsg: TextView get() = findViewById(R.id.tvMsg)
