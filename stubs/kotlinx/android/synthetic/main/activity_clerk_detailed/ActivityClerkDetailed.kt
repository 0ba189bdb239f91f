// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_clerk_detailed (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_clerk_detailed

import android.widget.TextView
import com.zalnovio.cbds.R

/**
 * Each read repeats findViewById, with none of the plugin's per-Activity view cache.
 */
val android.app.Activity.tvCreate: TextView get() = findViewById(R.id.tvCreate)
val android.app.Activity.tvDelete: TextView get() = findViewById(R.id.tvDelete)
val android.app.Activity.tvId: TextView get() = findViewById(R.id.tvId)
val android.app.Activity.tvManager: TextView get() = findViewById(R.id.tvManager)
val android.app.Activity.tvName: TextView get() = findViewById(R.id.tvName)
val android.app.Activity.tvOperation: TextView get() = findViewById(R.id.tvOperation)
val android.app.Activity.tvStatus: TextView get() = findViewById(R.id.tvStatus)
val android.app.Activity.tvUpdate: TextView get() = findViewById(R.id.tvUpdate)
