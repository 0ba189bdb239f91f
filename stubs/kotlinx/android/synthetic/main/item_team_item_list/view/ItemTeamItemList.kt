// Replaces the Kotlin Android Extensions synthetic accessors for layout item_team_item_list (not runnable under Maven).
package kotlinx.android.synthetic.main.item_team_item_list.view

import android.widget.TextView
import com.zalnovio.cbds.R

val android.view.View.tvDate: TextView get() = findViewById(R.id.tvDate)
val android.view.View.tvMobile: TextView get() = findViewById(R.id.tvMobile)
val android.view.View.tvName: TextView get() = findViewById(R.id.tvName)
val android.view.View.tvNum: TextView get() = findViewById(R.id.tvNum)
