// Replaces the Kotlin Android Extensions synthetic accessors for layout activity_receives (not runnable under Maven).
package kotlinx.android.synthetic.main.activity_receives

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.base.InconstantView

/**
 * Every read searches the view tree again in this stub, while the real synthetic accessors keep
 * found views in a per-activity cache.
 */
val android.app.Activity.ivAllView: ImageView get() = findViewById(R.id.ivAllView)
val android.app.Activity.ivContent: InconstantView get() = findViewById(R.id.ivContent)
val android.app.Activity.ivGainView: ImageView get() = findViewById(R.id.ivGainView)
val android.app.Activity.ivOverdueView: ImageView get() = findViewById(R.id.ivOverdueView)
val android.app.Activity.ivUseView: ImageView get() = findViewById(R.id.ivUseView)
val android.app.Activity.llMenu: LinearLayout get() = findViewById(R.id.llMenu)
val android.app.Activity.llStatus: LinearLayout get() = findViewById(R.id.llStatus)
val android.app.Activity.rlAll: RelativeLayout get() = findViewById(R.id.rlAll)
val android.app.Activity.rlGain: RelativeLayout get() = findViewById(R.id.rlGain)
val android.app.Activity.rlOverdue: RelativeLayout get() = findViewById(R.id.rlOverdue)
val android.app.Activity.rlUse: RelativeLayout get() = findViewById(R.id.rlUse)
val android.app.Activity.srlView: SwipeRefreshLayout get() = findViewById(R.id.srlView)
val android.app.Activity.vBGV: View get() = findViewById(R.id.vBGV)
