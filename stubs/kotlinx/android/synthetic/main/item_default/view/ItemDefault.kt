// Replaces the Kotlin Android Extensions synthetic accessors for layout item_default (not runnable under Maven).
package kotlinx.android.synthetic.main.item_default.view

import android.widget.ImageView
import android.widget.LinearLayout
import com.zalnovio.cbds.R

val android.view.View.ivContent: ImageView get() = findViewById(R.id.ivContent)
val android.view.View.llItemRoot: LinearLayout get() = findViewById(R.id.llItemRoot)
