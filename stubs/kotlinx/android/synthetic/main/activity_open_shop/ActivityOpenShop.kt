// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_open_shop (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_open_shop

import android.widget.EditText
import android.widget.TextView
import com.zalnovio.cbds.R

val android.app.Activity.etInviteCode: EditText get() = findViewById(R.id.etInviteCode)
val android.app.Activity.etLocalInfo: EditText get() = findViewById(R.id.etLocalInfo)
val android.app.Activity.etShopName: EditText get() = findViewById(R.id.etShopName)
val android.app.Activity.tvLocal: TextView get() = findViewById(R.id.tvLocal)
val android.app.Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
