// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_sec_kill (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_sec_kill

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.zalnovio.cbds.R
import com.zalnovio.cbds.ui.view.ShoppingSelectView

/**
 * Each read calls findViewById afresh here, while the Kotlin Android Extensions accessors cache
 * found views per activity.
 */
val android.app.Activity.etEndTime: TextView get() = findViewById(R.id.etEndTime)
val android.app.Activity.etLimitCount: EditText get() = findViewById(R.id.etLimitCount)
val android.app.Activity.etNum: EditText get() = findViewById(R.id.etNum)
val android.app.Activity.etRedMoney: EditText get() = findViewById(R.id.etRedMoney)
val android.app.Activity.etStartTime: TextView get() = findViewById(R.id.etStartTime)
val android.app.Activity.llShopRoot: LinearLayout get() = findViewById(R.id.llShopRoot)
val android.app.Activity.rlLimitCount: RelativeLayout get() = findViewById(R.id.rlLimitCount)
val android.app.Activity.rlPreheatingTime: RelativeLayout get() = findViewById(R.id.rlPreheatingTime)
val android.app.Activity.rlSeGoods: RelativeLayout get() = findViewById(R.id.rlSeGoods)
val android.app.Activity.sLimit: Switch get() = findViewById(R.id.sLimit)
val android.app.Activity.skuView: ShoppingSelectView get() = findViewById(R.id.skuView)
val android.app.Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
