// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_share (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_share

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnovio.cbds.R

/**
 * Each property in this stub calls findViewById on every read, whereas the Kotlin Android
 * Extensions synthetic accessors find a view once and then return it from a cache kept per
 * activity, so code that reads these in a loop does a fresh tree search each time here.
 */
val android.app.Activity.etRedMoney: EditText get() = findViewById(R.id.etRedMoney)
val android.app.Activity.ivAve: ImageView get() = findViewById(R.id.ivAve)
val android.app.Activity.ivRandom: ImageView get() = findViewById(R.id.ivRandom)
val android.app.Activity.ivShopRedIcon: ImageView get() = findViewById(R.id.ivShopRedIcon)
val android.app.Activity.llAve: LinearLayout get() = findViewById(R.id.llAve)
val android.app.Activity.llDescRoot: LinearLayout get() = findViewById(R.id.llDescRoot)
val android.app.Activity.llDiscount: LinearLayout get() = findViewById(R.id.llDiscount)
val android.app.Activity.llGiftName: TextView get() = findViewById(R.id.llGiftName)
val android.app.Activity.llGiftRoot: LinearLayout get() = findViewById(R.id.llGiftRoot)
val android.app.Activity.llRandom: LinearLayout get() = findViewById(R.id.llRandom)
val android.app.Activity.petDesc: EditText get() = findViewById(R.id.petDesc)
val android.app.Activity.rlPictures: RecyclerView get() = findViewById(R.id.rlPictures)
val android.app.Activity.rlSeGoods: RelativeLayout get() = findViewById(R.id.rlSeGoods)
val android.app.Activity.rlSePerson: RelativeLayout get() = findViewById(R.id.rlSePerson)
val android.app.Activity.rlSeShop: RelativeLayout get() = findViewById(R.id.rlSeShop)
val android.app.Activity.rlShopRoot: RelativeLayout get() = findViewById(R.id.rlShopRoot)
val android.app.Activity.tvDesc: TextView get() = findViewById(R.id.tvDesc)
val android.app.Activity.tvDiscountGoodsScan: TextView get() = findViewById(R.id.tvDiscountGoodsScan)
val android.app.Activity.tvDiscountReceive: TextView get() = findViewById(R.id.tvDiscountReceive)
val android.app.Activity.tvDiscountSurplus: TextView get() = findViewById(R.id.tvDiscountSurplus)
val android.app.Activity.tvDiscountThreshold: TextView get() = findViewById(R.id.tvDiscountThreshold)
val android.app.Activity.tvDiscountTitle: TextView get() = findViewById(R.id.tvDiscountTitle)
val android.app.Activity.tvDiscountUse: TextView get() = findViewById(R.id.tvDiscountUse)
val android.app.Activity.tvDiscountValidity: TextView get() = findViewById(R.id.tvDiscountValidity)
val android.app.Activity.tvMDiscount: TextView get() = findViewById(R.id.tvMDiscount)
val android.app.Activity.tvMSign: TextView get() = findViewById(R.id.tvMSign)
val android.app.Activity.tvMValue: TextView get() = findViewById(R.id.tvMValue)
val android.app.Activity.tvMoneyDesc: TextView get() = findViewById(R.id.tvMoneyDesc)
val android.app.Activity.tvPayMoney: TextView get() = findViewById(R.id.tvPayMoney)
val android.app.Activity.tvRawMoney: TextView get() = findViewById(R.id.tvRawMoney)
val android.app.Activity.tvReceive: TextView get() = findViewById(R.id.tvReceive)
val android.app.Activity.tvSePerson: TextView get() = findViewById(R.id.tvSePerson)
val android.app.Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
val android.app.Activity.tvShopGoodsName: TextView get() = findViewById(R.id.tvShopGoodsName)
val android.app.Activity.tvSurplus: TextView get() = findViewById(R.id.tvSurplus)
val android.app.Activity.tvThreshold: TextView get() = findViewById(R.id.tvThreshold)
val android.app.Activity.tvTypeName: TextView get() = findViewById(R.id.tvTypeName)
val android.app.Activity.tvUse: TextView get() = findViewById(R.id.tvUse)
val android.app.Activity.tvValidity: TextView get() = findViewById(R.id.tvValidity)
