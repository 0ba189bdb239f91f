// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_partner_code (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_partner_code

import android.widget.ImageView
import com.zalnovio.cbds.R

val android.app.Activity.ivCode: ImageView get() = findViewById(R.id.ivCode)
