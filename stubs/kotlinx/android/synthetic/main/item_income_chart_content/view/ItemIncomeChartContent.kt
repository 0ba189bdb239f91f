// Replaces the Kotlin Android Extensions synthetic accessors for layout item_income_chart_content (not runnable under Maven).
package kotlinx.android.synthetic.main.item_income_chart_content.view

import android.widget.TextView
import com.zalnovio.cbds.R

val android.view.View.tv_amount: TextView get() = findViewById(R.id.tv_amount)
val android.view.View.tv_time: TextView get() = findViewById(R.id.tv_time)
val android.view.View.tv_title: TextView get() = findViewById(R.id.tv_title)
