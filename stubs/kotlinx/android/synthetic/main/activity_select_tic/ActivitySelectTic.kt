// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_select_tic (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_select_tic

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnovio.cbds.R

val android.app.Activity.rvContent: RecyclerView get() = findViewById(R.id.rvContent)
val android.app.Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
