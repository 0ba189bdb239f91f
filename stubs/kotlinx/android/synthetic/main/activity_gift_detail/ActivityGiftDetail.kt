// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_gift_detail (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_gift_detail

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * Each read runs a new findViewById search. The Kotlin Android Extensions accessors cache each
 * view per Activity and also exist for Fragment receivers.
 */
val android.app.Activity.ivPicture: ImageView get() = findViewById(R.id.ivPicture)
val android.app.Activity.ivShopLocation: ImageView get() = findViewById(R.id.ivShopLocation)
val android.app.Activity.ivShopMobile: ImageView get() = findViewById(R.id.ivShopMobile)
val android.app.Activity.ivStatus: ImageView get() = findViewById(R.id.ivStatus)
val android.app.Activity.llBottomRoot: LinearLayout get() = findViewById(R.id.llBottomRoot)
val android.app.Activity.tvBuyTime: TextView get() = findViewById(R.id.tvBuyTime)
val android.app.Activity.tvCount: TextView get() = findViewById(R.id.tvCount)
val android.app.Activity.tvDesc: TextView get() = findViewById(R.id.tvDesc)
val android.app.Activity.tvName: TextView get() = findViewById(R.id.tvName)
val android.app.Activity.tvShopLocation: TextView get() = findViewById(R.id.tvShopLocation)
val android.app.Activity.tvShopMobile: TextView get() = findViewById(R.id.tvShopMobile)
val android.app.Activity.tvShopName: TextView get() = findViewById(R.id.tvShopName)
val android.app.Activity.tvUse: TextView get() = findViewById(R.id.tvUse)
val android.app.Activity.tvUseTime: TextView get() = findViewById(R.id.tvUseTime)
val android.app.Activity.tvUseTimeName: TextView get() = findViewById(R.id.tvUseTimeName)
val android.app.Activity.tvValidity: TextView get() = findViewById(R.id.tvValidity)
