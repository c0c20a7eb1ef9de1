// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/fragment_discovery.xml (Maven has no such plugin); written from that layout.
package kotlinx.android.synthetic.main.fragment_discovery

import me.jalvelix.android.R

val android.app.Activity.wrapper_controls: com.jalvelix.android.widget.WrapperControlsView get() = findViewById<com.jalvelix.android.widget.WrapperControlsView>(R.id.wrapper_controls)
val android.support.v4.app.Fragment.wrapper_controls: com.jalvelix.android.widget.WrapperControlsView get() = view!!.findViewById<com.jalvelix.android.widget.WrapperControlsView>(R.id.wrapper_controls)
