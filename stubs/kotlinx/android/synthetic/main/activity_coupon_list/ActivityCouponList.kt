// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_coupon_list (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_coupon_list

import com.zalnovio.cbds.R
import com.zalnovio.cbds.base.InconstantView

val android.app.Activity.ivContent: InconstantView get() = findViewById(R.id.ivContent)
