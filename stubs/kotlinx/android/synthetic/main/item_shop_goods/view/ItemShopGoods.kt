// Replaces the Kotlin Android Extensions synthetic accessors for layout item_shop_goods (not runnable under Maven).
package kotlinx.android.synthetic.main.item_shop_goods.view

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * A missing id throws on access; the real accessors return null.
 */
val android.view.View.ivSelect: ImageView get() = findViewById(R.id.ivSelect)
val android.view.View.ivShopRedIcon: ImageView get() = findViewById(R.id.ivShopRedIcon)
val android.view.View.rlRoot: RelativeLayout get() = findViewById(R.id.rlRoot)
val android.view.View.tvPayMoney: TextView get() = findViewById(R.id.tvPayMoney)
val android.view.View.tvRawMoney: TextView get() = findViewById(R.id.tvRawMoney)
val android.view.View.tvSecKill: TextView get() = findViewById(R.id.tvSecKill)
val android.view.View.tvShopGoodsName: TextView get() = findViewById(R.id.tvShopGoodsName)
