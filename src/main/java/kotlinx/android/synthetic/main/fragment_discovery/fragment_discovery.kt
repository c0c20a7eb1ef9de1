// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/fragment_discovery.xml (Maven has no such plugin); written from that layout.
// Like the plugin's, each property has a platform type (Class.cast) and is null when the view is
// missing or the fragment has no view.
package kotlinx.android.synthetic.main.fragment_discovery

import me.jalvelix.android.R

val android.app.Activity.wrapper_controls get() = com.jalvelix.android.widget.WrapperControlsView::class.java.cast(findViewById<android.view.View>(R.id.wrapper_controls))
val android.support.v4.app.Fragment.wrapper_controls get() = com.jalvelix.android.widget.WrapperControlsView::class.java.cast(view?.findViewById<android.view.View>(R.id.wrapper_controls))
