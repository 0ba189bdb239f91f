// Replaces the Kotlin Android Extensions synthetic accessors for layout item_tic_title_view (not runnable under Maven).
package kotlinx.android.synthetic.main.item_tic_title_view.view

import android.widget.TextView
import com.zalnovio.cbds.R

val android.view.View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
