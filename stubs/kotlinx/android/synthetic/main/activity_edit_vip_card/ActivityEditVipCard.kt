// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_edit_vip_card (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_edit_vip_card

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnovio.cbds.R

/**
 * Every access runs findViewById again, while Kotlin Android Extensions caches each view per
 * Activity and also generates Fragment receivers.
 */
val android.app.Activity.etTitle: EditText get() = findViewById(R.id.etTitle)
val android.app.Activity.ivAve: ImageView get() = findViewById(R.id.ivAve)
val android.app.Activity.ivPicture: ImageView get() = findViewById(R.id.ivPicture)
val android.app.Activity.ivRandom: ImageView get() = findViewById(R.id.ivRandom)
val android.app.Activity.llColor: LinearLayout get() = findViewById(R.id.llColor)
val android.app.Activity.llColorRoot: LinearLayout get() = findViewById(R.id.llColorRoot)
val android.app.Activity.llPicture: LinearLayout get() = findViewById(R.id.llPicture)
val android.app.Activity.rlPictureRoot: RelativeLayout get() = findViewById(R.id.rlPictureRoot)
val android.app.Activity.rlSelectData: RelativeLayout get() = findViewById(R.id.rlSelectData)
val android.app.Activity.rvContent: RecyclerView get() = findViewById(R.id.rvContent)
val android.app.Activity.sView: Switch get() = findViewById(R.id.sView)
val android.app.Activity.tvColor: TextView get() = findViewById(R.id.tvColor)
val android.app.Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
