// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_salesman (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_salesman

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovio.cbds.R

/**
 * Looked up anew on every read, unlike the real accessors, which cache views per activity.
 */
val android.app.Activity.llDeleteRoot: LinearLayout get() = findViewById(R.id.llDeleteRoot)
val android.app.Activity.llEditRoot: LinearLayout get() = findViewById(R.id.llEditRoot)
val android.app.Activity.rvContent: RecyclerView get() = findViewById(R.id.rvContent)
val android.app.Activity.srlView: SwipeRefreshLayout get() = findViewById(R.id.srlView)
val android.app.Activity.tvCancel: TextView get() = findViewById(R.id.tvCancel)
val android.app.Activity.tvCode: TextView get() = findViewById(R.id.tvCode)
val android.app.Activity.tvDelete: TextView get() = findViewById(R.id.tvDelete)
val android.app.Activity.tvStatus: TextView get() = findViewById(R.id.tvStatus)
