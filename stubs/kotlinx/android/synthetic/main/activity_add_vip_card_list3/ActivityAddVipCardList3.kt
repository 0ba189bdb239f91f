// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_add_vip_card_list3 (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_add_vip_card_list3

import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * Every read here runs findViewById again. The Kotlin Android Extensions plugin instead keeps the
 * views it has looked up in a per-Activity cache, and it also generates Fragment receivers for the
 * layout.
 */
val android.app.Activity.etVipId: EditText get() = findViewById(R.id.etVipId)
val android.app.Activity.etVipName: EditText get() = findViewById(R.id.etVipName)
val android.app.Activity.ivAve: ImageView get() = findViewById(R.id.ivAve)
val android.app.Activity.ivImageIcon: ImageView get() = findViewById(R.id.ivImageIcon)
val android.app.Activity.ivRandom: ImageView get() = findViewById(R.id.ivRandom)
val android.app.Activity.rlColorRoot: RelativeLayout get() = findViewById(R.id.rlColorRoot)
val android.app.Activity.rlImageRoot: RelativeLayout get() = findViewById(R.id.rlImageRoot)
val android.app.Activity.rlTimeRoot: RelativeLayout get() = findViewById(R.id.rlTimeRoot)
val android.app.Activity.tvColorName: TextView get() = findViewById(R.id.tvColorName)
val android.app.Activity.tvColorVipCount: TextView get() = findViewById(R.id.tvColorVipCount)
val android.app.Activity.tvImageName: TextView get() = findViewById(R.id.tvImageName)
val android.app.Activity.tvImageV: ImageView get() = findViewById(R.id.tvImageV)
val android.app.Activity.tvImageVipCount: TextView get() = findViewById(R.id.tvImageVipCount)
val android.app.Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
val android.app.Activity.tvTimeName: TextView get() = findViewById(R.id.tvTimeName)
