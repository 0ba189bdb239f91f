// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_order_center (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_order_center

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.libs.widgets.other.MarqueeTextView

/**
 * Only Activity receivers are declared here, and each getter calls findViewById on every access
 * with no cache. Kotlin Android Extensions keeps a per-Activity map of views already found and
 * also generates Fragment accessors for the same layout package.
 */
val android.app.Activity.etInout: EditText get() = findViewById(R.id.etInout)
val android.app.Activity.ivContent: InconstantView get() = findViewById(R.id.ivContent)
val android.app.Activity.ivDelete: ImageView get() = findViewById(R.id.ivDelete)
val android.app.Activity.llPerson: LinearLayout get() = findViewById(R.id.llPerson)
val android.app.Activity.llTeam: LinearLayout get() = findViewById(R.id.llTeam)
val android.app.Activity.llType1: LinearLayout get() = findViewById(R.id.llType1)
val android.app.Activity.llType2: LinearLayout get() = findViewById(R.id.llType2)
val android.app.Activity.mtvHotMessage: MarqueeTextView get() = findViewById(R.id.mtvHotMessage)
val android.app.Activity.rlAll: RelativeLayout get() = findViewById(R.id.rlAll)
val android.app.Activity.rlCSAll: RelativeLayout get() = findViewById(R.id.rlCSAll)
val android.app.Activity.rlCoupon: RelativeLayout get() = findViewById(R.id.rlCoupon)
val android.app.Activity.rlFail: RelativeLayout get() = findViewById(R.id.rlFail)
val android.app.Activity.rlJD: RelativeLayout get() = findViewById(R.id.rlJD)
val android.app.Activity.rlLost: RelativeLayout get() = findViewById(R.id.rlLost)
val android.app.Activity.rlOpen: RelativeLayout get() = findViewById(R.id.rlOpen)
val android.app.Activity.rlPDD: RelativeLayout get() = findViewById(R.id.rlPDD)
val android.app.Activity.rlPaid: RelativeLayout get() = findViewById(R.id.rlPaid)
val android.app.Activity.rlServer: RelativeLayout get() = findViewById(R.id.rlServer)
val android.app.Activity.rlSettle: RelativeLayout get() = findViewById(R.id.rlSettle)
val android.app.Activity.rlTB: RelativeLayout get() = findViewById(R.id.rlTB)
val android.app.Activity.rlWait: RelativeLayout get() = findViewById(R.id.rlWait)
/**
 * Without that cache, code that reads the tab labels and their matching v-prefixed views in turn,
 * for example on every tab switch, runs one full findViewById search per property read.
 */
val android.app.Activity.tvAll: TextView get() = findViewById(R.id.tvAll)
val android.app.Activity.tvBottom: TextView get() = findViewById(R.id.tvBottom)
val android.app.Activity.tvCSAll: TextView get() = findViewById(R.id.tvCSAll)
val android.app.Activity.tvCoupon: TextView get() = findViewById(R.id.tvCoupon)
val android.app.Activity.tvFail: TextView get() = findViewById(R.id.tvFail)
val android.app.Activity.tvJD: TextView get() = findViewById(R.id.tvJD)
val android.app.Activity.tvLost: TextView get() = findViewById(R.id.tvLost)
val android.app.Activity.tvOpen: TextView get() = findViewById(R.id.tvOpen)
val android.app.Activity.tvPDD: TextView get() = findViewById(R.id.tvPDD)
val android.app.Activity.tvPaid: TextView get() = findViewById(R.id.tvPaid)
val android.app.Activity.tvPerson: TextView get() = findViewById(R.id.tvPerson)
val android.app.Activity.tvServer: TextView get() = findViewById(R.id.tvServer)
val android.app.Activity.tvSettle: TextView get() = findViewById(R.id.tvSettle)
val android.app.Activity.tvTB: TextView get() = findViewById(R.id.tvTB)
val android.app.Activity.tvTeam: TextView get() = findViewById(R.id.tvTeam)
val android.app.Activity.tvWait: TextView get() = findViewById(R.id.tvWait)
val android.app.Activity.vAll: View get() = findViewById(R.id.vAll)
val android.app.Activity.vCSAll: View get() = findViewById(R.id.vCSAll)
val android.app.Activity.vCoupon: View get() = findViewById(R.id.vCoupon)
val android.app.Activity.vFail: View get() = findViewById(R.id.vFail)
val android.app.Activity.vJD: View get() = findViewById(R.id.vJD)
val android.app.Activity.vLost: View get() = findViewById(R.id.vLost)
val android.app.Activity.vOpen: View get() = findViewById(R.id.vOpen)
val android.app.Activity.vPDD: View get() = findViewById(R.id.vPDD)
val android.app.Activity.vPaid: View get() = findViewById(R.id.vPaid)
val android.app.Activity.vPerson: View get() = findViewById(R.id.vPerson)
val android.app.Activity.vServer: View get() = findViewById(R.id.vServer)
val android.app.Activity.vSettle: View get() = findViewById(R.id.vSettle)
val android.app.Activity.vTB: View get() = findViewById(R.id.vTB)
val android.app.Activity.vTeam: View get() = findViewById(R.id.vTeam)
val android.app.Activity.vWait: View get() = findViewById(R.id.vWait)
