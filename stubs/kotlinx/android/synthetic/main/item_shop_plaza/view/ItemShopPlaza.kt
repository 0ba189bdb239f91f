// Replaces the Kotlin Android Extensions synthetic accessors for layout item_shop_plaza (not runnable under Maven).
package kotlinx.android.synthetic.main.item_shop_plaza.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * An id absent from the view throws here on access, where real synthetic accessors give null.
 */
val android.view.View.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
val android.view.View.ivSe: ImageView get() = findViewById(R.id.ivSe)
val android.view.View.ivUserAvatar: ImageView get() = findViewById(R.id.ivUserAvatar)
val android.view.View.rlRoot: RelativeLayout get() = findViewById(R.id.rlRoot)
val android.view.View.tvDistance: TextView get() = findViewById(R.id.tvDistance)
val android.view.View.tvLockSize: TextView get() = findViewById(R.id.tvLockSize)
val android.view.View.tvName: TextView get() = findViewById(R.id.tvName)
val android.view.View.tvStatusStr: TextView get() = findViewById(R.id.tvStatusStr)
val android.view.View.tvUserInfo: TextView get() = findViewById(R.id.tvUserInfo)
val android.view.View.vView: View get() = findViewById(R.id.vView)
