// Replaces the Kotlin Android Extensions synthetic accessors for layout item_users (not runnable under Maven).
package kotlinx.android.synthetic.main.item_users.view

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * A missing id throws here; the real synthetic accessors give null.
 */
val android.view.View.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
val android.view.View.ivSe: ImageView get() = findViewById(R.id.ivSe)
val android.view.View.lView: com.zalnovio.cbds.ui.view.LabelsView get() = findViewById(R.id.lView)
val android.view.View.rlRoot: RelativeLayout get() = findViewById(R.id.rlRoot)
val android.view.View.tvMobile: TextView get() = findViewById(R.id.tvMobile)
val android.view.View.tvName: TextView get() = findViewById(R.id.tvName)
val android.view.View.tvRole: TextView get() = findViewById(R.id.tvRole)
