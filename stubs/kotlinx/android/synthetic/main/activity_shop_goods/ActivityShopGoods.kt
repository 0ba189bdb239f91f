// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_shop_goods (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_shop_goods

import com.zalnovio.cbds.R
import com.zalnovio.cbds.base.InconstantView

val android.app.Activity.ivContent: InconstantView get() = findViewById(R.id.ivContent)
