// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_team_center (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_team_center

import android.widget.LinearLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * Each accessor here runs findViewById on every read, whereas the Kotlin Android Extensions
 * synthetic properties cache every view after its first lookup in a map held by the activity, so
 * repeated reads of these many counters repeat the search in this stub.
 */
val android.app.Activity.llShopRoot: LinearLayout get() = findViewById(R.id.llShopRoot)
val android.app.Activity.llTrialVipRoot: LinearLayout get() = findViewById(R.id.llTrialVipRoot)
val android.app.Activity.llVipRoot: LinearLayout get() = findViewById(R.id.llVipRoot)
val android.app.Activity.tvDirectOrderCount: TextView get() = findViewById(R.id.tvDirectOrderCount)
val android.app.Activity.tvDirectShopCount: TextView get() = findViewById(R.id.tvDirectShopCount)
val android.app.Activity.tvDirectTrialVipCount: TextView get() = findViewById(R.id.tvDirectTrialVipCount)
val android.app.Activity.tvDirectVipCount: TextView get() = findViewById(R.id.tvDirectVipCount)
val android.app.Activity.tvShopDayAdd: TextView get() = findViewById(R.id.tvShopDayAdd)
val android.app.Activity.tvShopLMonthAdd: TextView get() = findViewById(R.id.tvShopLMonthAdd)
val android.app.Activity.tvShopTMonthAdd: TextView get() = findViewById(R.id.tvShopTMonthAdd)
val android.app.Activity.tvShopYesterdayAdd: TextView get() = findViewById(R.id.tvShopYesterdayAdd)
val android.app.Activity.tvTrialVipDayAdd: TextView get() = findViewById(R.id.tvTrialVipDayAdd)
val android.app.Activity.tvTrialVipDayExpire: TextView get() = findViewById(R.id.tvTrialVipDayExpire)
val android.app.Activity.tvTrialVipFansCount: TextView get() = findViewById(R.id.tvTrialVipFansCount)
val android.app.Activity.tvTrialVipLMonthAdd: TextView get() = findViewById(R.id.tvTrialVipLMonthAdd)
val android.app.Activity.tvTrialVipLMonthExpire: TextView get() = findViewById(R.id.tvTrialVipLMonthExpire)
val android.app.Activity.tvTrialVipTMonthAdd: TextView get() = findViewById(R.id.tvTrialVipTMonthAdd)
val android.app.Activity.tvTrialVipTMonthExpire: TextView get() = findViewById(R.id.tvTrialVipTMonthExpire)
val android.app.Activity.tvTrialVipYesterdayAdd: TextView get() = findViewById(R.id.tvTrialVipYesterdayAdd)
val android.app.Activity.tvTrialVipYesterdayExpire: TextView get() = findViewById(R.id.tvTrialVipYesterdayExpire)
val android.app.Activity.tvVipDayAdd: TextView get() = findViewById(R.id.tvVipDayAdd)
val android.app.Activity.tvVipDayExpire: TextView get() = findViewById(R.id.tvVipDayExpire)
val android.app.Activity.tvVipFansCount: TextView get() = findViewById(R.id.tvVipFansCount)
val android.app.Activity.tvVipLMonthAdd: TextView get() = findViewById(R.id.tvVipLMonthAdd)
val android.app.Activity.tvVipLMonthExpire: TextView get() = findViewById(R.id.tvVipLMonthExpire)
val android.app.Activity.tvVipTMonthAdd: TextView get() = findViewById(R.id.tvVipTMonthAdd)
val android.app.Activity.tvVipTMonthExpire: TextView get() = findViewById(R.id.tvVipTMonthExpire)
val android.app.Activity.tvVipYesterdayAdd: TextView get() = findViewById(R.id.tvVipYesterdayAdd)
val android.app.Activity.tvVipYesterdayExpire: TextView get() = findViewById(R.id.tvVipYesterdayExpire)
