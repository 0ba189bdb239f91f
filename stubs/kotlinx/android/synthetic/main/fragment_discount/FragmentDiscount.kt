// Replaces the Kotlin Android Extensions synthetic accessors for layout fragment_discount (not runnable under Maven).
package kotlinx.android.synthetic.main.fragment_discount

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.base.InconstantView

val androidx.fragment.app.Fragment.ivContent: InconstantView get() = requireView().findViewById(R.id.ivContent)
val androidx.fragment.app.Fragment.srlView: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlView)
val androidx.fragment.app.Fragment.vView: View get() = requireView().findViewById(R.id.vView)
