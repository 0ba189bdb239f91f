// Replaces the Kotlin Android Extensions synthetic accessors for layout fragment_me (not runnable under Maven).
package kotlinx.android.synthetic.main.fragment_me

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allen.library.SuperTextView
import com.zalnovio.cbds.R

/**
 * These go through requireView, which throws IllegalStateException when the fragment has no view
 * (before onCreateView returns or after onDestroyView), whereas the Kotlin Android Extensions
 * fragment accessors return null in that case; they also search the view tree on every read
 * instead of using the real accessors' per-fragment cache.
 */
val androidx.fragment.app.Fragment.clAgentRoot: ConstraintLayout get() = requireView().findViewById(R.id.clAgentRoot)
val androidx.fragment.app.Fragment.clMerchantRoot: ConstraintLayout get() = requireView().findViewById(R.id.clMerchantRoot)
val androidx.fragment.app.Fragment.ivIcon: ImageView get() = requireView().findViewById(R.id.ivIcon)
val androidx.fragment.app.Fragment.ivRight: ImageView get() = requireView().findViewById(R.id.ivRight)
val androidx.fragment.app.Fragment.llBalance: LinearLayout get() = requireView().findViewById(R.id.llBalance)
val androidx.fragment.app.Fragment.llEarnings: LinearLayout get() = requireView().findViewById(R.id.llEarnings)
val androidx.fragment.app.Fragment.meTvMerchant: TextView get() = requireView().findViewById(R.id.meTvMerchant)
val androidx.fragment.app.Fragment.meTvMyShop: TextView get() = requireView().findViewById(R.id.meTvMyShop)
val androidx.fragment.app.Fragment.rlIconRoot: RelativeLayout get() = requireView().findViewById(R.id.rlIconRoot)
val androidx.fragment.app.Fragment.srlView: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlView)
val androidx.fragment.app.Fragment.stvBill: SuperTextView get() = requireView().findViewById(R.id.stvBill)
val androidx.fragment.app.Fragment.stvCreate: SuperTextView get() = requireView().findViewById(R.id.stvCreate)
val androidx.fragment.app.Fragment.stvOrder: SuperTextView get() = requireView().findViewById(R.id.stvOrder)
val androidx.fragment.app.Fragment.stvVipCard: SuperTextView get() = requireView().findViewById(R.id.stvVipCard)
val androidx.fragment.app.Fragment.tvBalance: TextView get() = requireView().findViewById(R.id.tvBalance)
val androidx.fragment.app.Fragment.tvBrokerCenter: TextView get() = requireView().findViewById(R.id.tvBrokerCenter)
val androidx.fragment.app.Fragment.tvCircleCenter: TextView get() = requireView().findViewById(R.id.tvCircleCenter)
val androidx.fragment.app.Fragment.tvCommToolbarName: TextView get() = requireView().findViewById(R.id.tvCommToolbarName)
val androidx.fragment.app.Fragment.tvDesc: TextView get() = requireView().findViewById(R.id.tvDesc)
val androidx.fragment.app.Fragment.tvEarnings: TextView get() = requireView().findViewById(R.id.tvEarnings)
val androidx.fragment.app.Fragment.tvExpireDate: TextView get() = requireView().findViewById(R.id.tvExpireDate)
val androidx.fragment.app.Fragment.tvInvite: TextView get() = requireView().findViewById(R.id.tvInvite)
val androidx.fragment.app.Fragment.tvMeCard: TextView get() = requireView().findViewById(R.id.tvMeCard)
val androidx.fragment.app.Fragment.tvMePayment: TextView get() = requireView().findViewById(R.id.tvMePayment)
val androidx.fragment.app.Fragment.tvMeScan: TextView get() = requireView().findViewById(R.id.tvMeScan)
val androidx.fragment.app.Fragment.tvMeWallet: TextView get() = requireView().findViewById(R.id.tvMeWallet)
val androidx.fragment.app.Fragment.tvMessageNum: TextView get() = requireView().findViewById(R.id.tvMessageNum)
val androidx.fragment.app.Fragment.tvName: TextView get() = requireView().findViewById(R.id.tvName)
val androidx.fragment.app.Fragment.tvSetting: TextView get() = requireView().findViewById(R.id.tvSetting)
