// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_salesman_list (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_salesman_list

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovio.cbds.R

val android.app.Activity.etInout: EditText get() = findViewById(R.id.etInout)
val android.app.Activity.rvContent: RecyclerView get() = findViewById(R.id.rvContent)
val android.app.Activity.srlView: SwipeRefreshLayout get() = findViewById(R.id.srlView)
val android.app.Activity.tvBottom: TextView get() = findViewById(R.id.tvBottom)
