// Replaces the Kotlin Android Extensions synthetic accessors for layout item_tic_gift_view (not runnable under Maven).
package kotlinx.android.synthetic.main.item_tic_gift_view.view

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R

val android.view.View.ivSelect: ImageView get() = findViewById(R.id.ivSelect)
val android.view.View.rlRoot: RelativeLayout get() = findViewById(R.id.rlRoot)
val android.view.View.tvScope: TextView get() = findViewById(R.id.tvScope)
val android.view.View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val android.view.View.tvValid: TextView get() = findViewById(R.id.tvValid)
