// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_shop_list (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_shop_list

import android.widget.TextView
import com.zalnovio.cbds.R
import com.zalnovio.cbds.base.InconstantView

val android.app.Activity.ivContent: InconstantView get() = findViewById(R.id.ivContent)
val android.app.Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
