// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_create_present (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_create_present

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnovio.cbds.R

/**
 * Each getter calls findViewById on every access. Kotlin Android Extensions caches each view per
 * Activity after the first lookup and also provides Fragment receivers, which this file does not.
 */
val android.app.Activity.etDay: EditText get() = findViewById(R.id.etDay)
val android.app.Activity.etDesc: EditText get() = findViewById(R.id.etDesc)
val android.app.Activity.etEndTime: TextView get() = findViewById(R.id.etEndTime)
val android.app.Activity.etMoney: EditText get() = findViewById(R.id.etMoney)
val android.app.Activity.etName: EditText get() = findViewById(R.id.etName)
val android.app.Activity.etNum: EditText get() = findViewById(R.id.etNum)
val android.app.Activity.etStartTime: TextView get() = findViewById(R.id.etStartTime)
val android.app.Activity.ivAssignDay: ImageView get() = findViewById(R.id.ivAssignDay)
val android.app.Activity.ivEffectiveDay: ImageView get() = findViewById(R.id.ivEffectiveDay)
val android.app.Activity.llAssignDay: LinearLayout get() = findViewById(R.id.llAssignDay)
val android.app.Activity.llEffectiveDay: LinearLayout get() = findViewById(R.id.llEffectiveDay)
val android.app.Activity.rlDay: RelativeLayout get() = findViewById(R.id.rlDay)
val android.app.Activity.rlEndTime: RelativeLayout get() = findViewById(R.id.rlEndTime)
val android.app.Activity.rlMoney: RelativeLayout get() = findViewById(R.id.rlMoney)
val android.app.Activity.rlPictures: RecyclerView get() = findViewById(R.id.rlPictures)
val android.app.Activity.rlStartTime: RelativeLayout get() = findViewById(R.id.rlStartTime)
val android.app.Activity.sDoorsill: Switch get() = findViewById(R.id.sDoorsill)
val android.app.Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
