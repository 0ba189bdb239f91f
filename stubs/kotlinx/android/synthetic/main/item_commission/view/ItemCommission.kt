// Replaces the Kotlin Android Extensions synthetic accessors for layout item_commission (not runnable under Maven).
package kotlinx.android.synthetic.main.item_commission.view

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * A missing id throws here at once; the real synthetic accessors give null.
 */
val android.view.View.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
val android.view.View.ivStatus: ImageView get() = findViewById(R.id.ivStatus)
val android.view.View.llSelectRoot: LinearLayout get() = findViewById(R.id.llSelectRoot)
val android.view.View.tvAgree: TextView get() = findViewById(R.id.tvAgree)
val android.view.View.tvDesc: TextView get() = findViewById(R.id.tvDesc)
val android.view.View.tvRefuse: TextView get() = findViewById(R.id.tvRefuse)
val android.view.View.tvTime: TextView get() = findViewById(R.id.tvTime)
