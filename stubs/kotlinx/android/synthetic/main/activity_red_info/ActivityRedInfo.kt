// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_red_info (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_red_info

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.youth.banner.Banner
import com.zalnovio.cbds.R
import com.zalnovio.cbds.ui.wedgit.VerticalMarqueeView

/**
 * These properties call findViewById on each read, whereas Kotlin Android Extensions stores each
 * view after the first lookup in a cache kept per activity, so repeated reads here repeat the
 * search.
 */
val android.app.Activity.bnBanner: Banner<com.zalnovio.cbds.module.store.bean.Banner, com.zalnovio.cbds.module.store.adapter.StoreBannerAdapter2> get() = findViewById(R.id.bnBanner)
val android.app.Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val android.app.Activity.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
val android.app.Activity.ivIcon1: ImageView get() = findViewById(R.id.ivIcon1)
val android.app.Activity.ivIcon2: ImageView get() = findViewById(R.id.ivIcon2)
val android.app.Activity.ivIcon3: ImageView get() = findViewById(R.id.ivIcon3)
val android.app.Activity.ivLike: ImageView get() = findViewById(R.id.ivLike)
val android.app.Activity.ivShop: ImageView get() = findViewById(R.id.ivShop)
val android.app.Activity.ivShopIcon: ImageView get() = findViewById(R.id.ivShopIcon)
val android.app.Activity.llLike: LinearLayout get() = findViewById(R.id.llLike)
val android.app.Activity.llShare: LinearLayout get() = findViewById(R.id.llShare)
val android.app.Activity.rlDesc: RelativeLayout get() = findViewById(R.id.rlDesc)
val android.app.Activity.rlLootSize: RelativeLayout get() = findViewById(R.id.rlLootSize)
val android.app.Activity.rlMessage: RelativeLayout get() = findViewById(R.id.rlMessage)
val android.app.Activity.rlShopInfo: RelativeLayout get() = findViewById(R.id.rlShopInfo)
val android.app.Activity.rlTopMsg: RelativeLayout get() = findViewById(R.id.rlTopMsg)
val android.app.Activity.tvComm: TextView get() = findViewById(R.id.tvComm)
val android.app.Activity.tvLike: TextView get() = findViewById(R.id.tvLike)
val android.app.Activity.tvLootMoney: TextView get() = findViewById(R.id.tvLootMoney)
val android.app.Activity.tvLootSize: TextView get() = findViewById(R.id.tvLootSize)
val android.app.Activity.tvMessage: VerticalMarqueeView get() = findViewById(R.id.tvMessage)
val android.app.Activity.tvName: TextView get() = findViewById(R.id.tvName)
val android.app.Activity.tvPayMoney: TextView get() = findViewById(R.id.tvPayMoney)
val android.app.Activity.tvShare: TextView get() = findViewById(R.id.tvShare)
val android.app.Activity.tvShopDesc: TextView get() = findViewById(R.id.tvShopDesc)
val android.app.Activity.tvShopName: TextView get() = findViewById(R.id.tvShopName)
val android.app.Activity.llTime: android.widget.LinearLayout get() = findViewById(R.id.llTime)
val android.app.Activity.tvTime: TextView get() = findViewById(R.id.tvTime)
