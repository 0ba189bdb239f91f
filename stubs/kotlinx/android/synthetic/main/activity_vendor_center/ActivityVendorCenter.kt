// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_vendor_center (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_vendor_center

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * Looked up on every read in this stub, while the real synthetic accessors cache found views per
 * activity.
 */
val android.app.Activity.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
val android.app.Activity.llTools: LinearLayout get() = findViewById(R.id.llTools)
val android.app.Activity.rlClerk: RelativeLayout get() = findViewById(R.id.rlClerk)
val android.app.Activity.rlCommission: RelativeLayout get() = findViewById(R.id.rlCommission)
val android.app.Activity.rlShopAuto: RelativeLayout get() = findViewById(R.id.rlShopAuto)
val android.app.Activity.rlShopIndex: RelativeLayout get() = findViewById(R.id.rlShopIndex)
val android.app.Activity.rlShopInfo: RelativeLayout get() = findViewById(R.id.rlShopInfo)
val android.app.Activity.rlVipCard: RelativeLayout get() = findViewById(R.id.rlVipCard)
val android.app.Activity.tvMarketDesc: TextView get() = findViewById(R.id.tvMarketDesc)
val android.app.Activity.tvMarketStatus: TextView get() = findViewById(R.id.tvMarketStatus)
val android.app.Activity.tvMyManager: TextView get() = findViewById(R.id.tvMyManager)
val android.app.Activity.tvName: TextView get() = findViewById(R.id.tvName)
