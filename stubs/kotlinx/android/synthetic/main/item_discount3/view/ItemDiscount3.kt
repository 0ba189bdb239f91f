// Replaces the Kotlin Android Extensions synthetic accessors for layout item_discount3 (not runnable under Maven).
package kotlinx.android.synthetic.main.item_discount3.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * A missing id throws here on access; real synthetic accessors return null.
 */
val android.view.View.ivSelect: ImageView get() = findViewById(R.id.ivSelect)
val android.view.View.llRoot: LinearLayout get() = findViewById(R.id.llRoot)
val android.view.View.tvMDiscount: TextView get() = findViewById(R.id.tvMDiscount)
val android.view.View.tvMSign: TextView get() = findViewById(R.id.tvMSign)
val android.view.View.tvMValue: TextView get() = findViewById(R.id.tvMValue)
val android.view.View.tvScope: TextView get() = findViewById(R.id.tvScope)
val android.view.View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val android.view.View.tvValid: TextView get() = findViewById(R.id.tvValid)
val android.view.View.vView: View get() = findViewById(R.id.vView)
