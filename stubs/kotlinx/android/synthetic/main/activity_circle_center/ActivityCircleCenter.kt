// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_circle_center (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_circle_center

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * Only Activity receivers are defined here, and each getter searches the view tree with
 * findViewById on every access. Kotlin Android Extensions also generates Fragment accessors in
 * this layout package and caches each view per Activity, so reading one view such as tvName many
 * times costs a fresh search each time here.
 */
val android.app.Activity.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
val android.app.Activity.llBill: LinearLayout get() = findViewById(R.id.llBill)
val android.app.Activity.llFlMerchantRoot: LinearLayout get() = findViewById(R.id.llFlMerchantRoot)
val android.app.Activity.llGuide: LinearLayout get() = findViewById(R.id.llGuide)
val android.app.Activity.llInvite: LinearLayout get() = findViewById(R.id.llInvite)
val android.app.Activity.llPartner: LinearLayout get() = findViewById(R.id.llPartner)
val android.app.Activity.llRed: LinearLayout get() = findViewById(R.id.llRed)
val android.app.Activity.llShop: LinearLayout get() = findViewById(R.id.llShop)
val android.app.Activity.meTvMerchant: TextView get() = findViewById(R.id.meTvMerchant)
val android.app.Activity.tvAccumulative: TextView get() = findViewById(R.id.tvAccumulative)
val android.app.Activity.tvCoupon: TextView get() = findViewById(R.id.tvCoupon)
val android.app.Activity.tvDesc: TextView get() = findViewById(R.id.tvDesc)
val android.app.Activity.tvJD: TextView get() = findViewById(R.id.tvJD)
val android.app.Activity.tvLMon: TextView get() = findViewById(R.id.tvLMon)
val android.app.Activity.tvName: TextView get() = findViewById(R.id.tvName)
val android.app.Activity.tvPDD: TextView get() = findViewById(R.id.tvPDD)
val android.app.Activity.tvRed: TextView get() = findViewById(R.id.tvRed)
val android.app.Activity.tvServer: TextView get() = findViewById(R.id.tvServer)
val android.app.Activity.tvTB: TextView get() = findViewById(R.id.tvTB)
val android.app.Activity.tvTComm: TextView get() = findViewById(R.id.tvTComm)
val android.app.Activity.tvTDay: TextView get() = findViewById(R.id.tvTDay)
val android.app.Activity.tvTInviter: TextView get() = findViewById(R.id.tvTInviter)
val android.app.Activity.tvTMon: TextView get() = findViewById(R.id.tvTMon)
val android.app.Activity.tvTOrder: TextView get() = findViewById(R.id.tvTOrder)
val android.app.Activity.tvTOrderName: TextView get() = findViewById(R.id.tvTOrderName)
val android.app.Activity.tvTPayment: TextView get() = findViewById(R.id.tvTPayment)
val android.app.Activity.tvValidity: TextView get() = findViewById(R.id.tvValidity)
val android.app.Activity.tvWaitClose: TextView get() = findViewById(R.id.tvWaitClose)
val android.app.Activity.tvWithdraw: TextView get() = findViewById(R.id.tvWithdraw)
val android.app.Activity.tvWithdrawAction: TextView get() = findViewById(R.id.tvWithdrawAction)
val android.app.Activity.tvYComm: TextView get() = findViewById(R.id.tvYComm)
val android.app.Activity.tvYDay: TextView get() = findViewById(R.id.tvYDay)
val android.app.Activity.tvYPayment: TextView get() = findViewById(R.id.tvYPayment)
