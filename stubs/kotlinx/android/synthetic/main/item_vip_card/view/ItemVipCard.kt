// Replaces the Kotlin Android Extensions synthetic accessors for layout item_vip_card (not runnable under Maven).
package kotlinx.android.synthetic.main.item_vip_card.view

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * A missing id throws on access; real synthetic accessors return null.
 */
val android.view.View.ivImageIcon: ImageView get() = findViewById(R.id.ivImageIcon)
val android.view.View.rlColorRoot: RelativeLayout get() = findViewById(R.id.rlColorRoot)
val android.view.View.rlImageRoot: RelativeLayout get() = findViewById(R.id.rlImageRoot)
val android.view.View.rlRoot: RelativeLayout get() = findViewById(R.id.rlRoot)
val android.view.View.tvColorName: TextView get() = findViewById(R.id.tvColorName)
val android.view.View.tvImageName: TextView get() = findViewById(R.id.tvImageName)
val android.view.View.tvImageV: ImageView get() = findViewById(R.id.tvImageV)
