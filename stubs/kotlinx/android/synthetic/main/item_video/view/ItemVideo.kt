// Replaces the Kotlin Android Extensions synthetic accessors for layout item_video (not runnable under Maven).
package kotlinx.android.synthetic.main.item_video.view

import android.widget.ImageView
import android.widget.TextView
import com.zalnovio.cbds.R

val android.view.View.icDelete: ImageView get() = findViewById(R.id.icDelete)
val android.view.View.ivContent: ImageView get() = findViewById(R.id.ivContent)
val android.view.View.tvStatus: TextView get() = findViewById(R.id.tvStatus)
