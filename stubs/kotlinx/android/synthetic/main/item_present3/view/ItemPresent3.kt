// Replaces the Kotlin Android Extensions synthetic accessors for layout item_present3 (not runnable under Maven).
package kotlinx.android.synthetic.main.item_present3.view

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * A missing id throws here; the real synthetic accessors give null.
 */
val android.view.View.ivSelect: ImageView get() = findViewById(R.id.ivSelect)
val android.view.View.rlRoot: RelativeLayout get() = findViewById(R.id.rlRoot)
val android.view.View.tvReceive: TextView get() = findViewById(R.id.tvReceive)
val android.view.View.tvSurplus: TextView get() = findViewById(R.id.tvSurplus)
val android.view.View.tvThreshold: TextView get() = findViewById(R.id.tvThreshold)
val android.view.View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val android.view.View.tvUse: TextView get() = findViewById(R.id.tvUse)
