// Replaces the Kotlin Android Extensions synthetic accessors for layout item_clerk (not runnable under Maven).
package kotlinx.android.synthetic.main.item_clerk.view

import android.widget.LinearLayout
import android.widget.TextView
import com.zalnovio.cbds.R

val android.view.View.clerkRoot: LinearLayout get() = findViewById(R.id.clerkRoot)
val android.view.View.tvMobile: TextView get() = findViewById(R.id.tvMobile)
val android.view.View.tvName: TextView get() = findViewById(R.id.tvName)
