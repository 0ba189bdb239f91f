// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_shop_manager (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_shop_manager

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * No caching here, unlike Kotlin Android Extensions, which keeps found views in a per-activity
 * cache.
 */
val android.app.Activity.DayAmounts: TextView get() = findViewById(R.id.DayAmounts)
val android.app.Activity.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
val android.app.Activity.llMeClerk: LinearLayout get() = findViewById(R.id.llMeClerk)
val android.app.Activity.llMeManager: LinearLayout get() = findViewById(R.id.llMeManager)
val android.app.Activity.llMeOrder: LinearLayout get() = findViewById(R.id.llMeOrder)
val android.app.Activity.llMePlug: LinearLayout get() = findViewById(R.id.llMePlug)
val android.app.Activity.llMeShop: LinearLayout get() = findViewById(R.id.llMeShop)
val android.app.Activity.llMeUser: LinearLayout get() = findViewById(R.id.llMeUser)
val android.app.Activity.llVipCard: LinearLayout get() = findViewById(R.id.llVipCard)
val android.app.Activity.tvDayOrder: TextView get() = findViewById(R.id.tvDayOrder)
val android.app.Activity.tvDayUse: TextView get() = findViewById(R.id.tvDayUse)
val android.app.Activity.tvName: TextView get() = findViewById(R.id.tvName)
val android.app.Activity.tvStatus: TextView get() = findViewById(R.id.tvStatus)
