// Replaces the Kotlin Android Extensions synthetic accessors for layout item_present2 (not runnable under Maven).
package kotlinx.android.synthetic.main.item_present2.view

import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R

val android.view.View.rlRoot: RelativeLayout get() = findViewById(R.id.rlRoot)
val android.view.View.tvImmediate: TextView get() = findViewById(R.id.tvImmediate)
val android.view.View.tvScope: TextView get() = findViewById(R.id.tvScope)
val android.view.View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val android.view.View.tvType: TextView get() = findViewById(R.id.tvType)
val android.view.View.tvValid: TextView get() = findViewById(R.id.tvValid)
