// Replaces the Kotlin Android Extensions synthetic accessors for layout fragment_shop_menu1 (not runnable under Maven).
package kotlinx.android.synthetic.main.fragment_shop_menu1.view

import com.zalnovio.cbds.R
import com.zalnovio.cbds.base.InconstantView

val android.view.View.ivContent: InconstantView get() = findViewById(R.id.ivContent)
