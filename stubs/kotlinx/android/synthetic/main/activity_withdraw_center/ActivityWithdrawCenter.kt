// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_withdraw_center (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_withdraw_center

import com.zalnovio.cbds.R
import com.zalnovio.cbds.base.InconstantView

val android.app.Activity.ivContent: InconstantView get() = findViewById(R.id.ivContent)
