// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_salesman_code (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_salesman_code

import android.widget.ImageView
import android.widget.TextView
import com.zalnovio.cbds.R

val android.app.Activity.ivCode: ImageView get() = findViewById(R.id.ivCode)
val android.app.Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
