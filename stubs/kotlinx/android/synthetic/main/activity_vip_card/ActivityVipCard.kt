// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_vip_card (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_vip_card

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovio.cbds.R

val android.app.Activity.rvContent: RecyclerView get() = findViewById(R.id.rvContent)
val android.app.Activity.srlView: SwipeRefreshLayout get() = findViewById(R.id.srlView)
