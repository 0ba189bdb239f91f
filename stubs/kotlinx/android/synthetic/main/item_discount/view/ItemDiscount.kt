// Replaces the Kotlin Android Extensions synthetic accessors for layout item_discount (not runnable under Maven).
package kotlinx.android.synthetic.main.item_discount.view

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * Here an id absent from the view throws as soon as it is read, while the real synthetic accessor
 * returns null.
 */
val android.view.View.llBottomRoot: LinearLayout get() = findViewById(R.id.llBottomRoot)
val android.view.View.rlRoot: RelativeLayout get() = findViewById(R.id.rlRoot)
val android.view.View.tvClose: TextView get() = findViewById(R.id.tvClose)
val android.view.View.tvGoodsScan: TextView get() = findViewById(R.id.tvGoodsScan)
val android.view.View.tvImmediate: TextView get() = findViewById(R.id.tvImmediate)
val android.view.View.tvMDiscount: TextView get() = findViewById(R.id.tvMDiscount)
val android.view.View.tvMSign: TextView get() = findViewById(R.id.tvMSign)
val android.view.View.tvMValue: TextView get() = findViewById(R.id.tvMValue)
val android.view.View.tvReceive: TextView get() = findViewById(R.id.tvReceive)
val android.view.View.tvShare: TextView get() = findViewById(R.id.tvShare)
val android.view.View.tvSurplus: TextView get() = findViewById(R.id.tvSurplus)
val android.view.View.tvThreshold: TextView get() = findViewById(R.id.tvThreshold)
val android.view.View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val android.view.View.tvType: TextView get() = findViewById(R.id.tvType)
val android.view.View.tvUse: TextView get() = findViewById(R.id.tvUse)
