// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/activity_guide.xml (Maven has no such plugin); written from that layout.
// Like the plugin's, each property has a platform type (Class.cast) and is null when the view is
// missing or the fragment has no view.
package kotlinx.android.synthetic.main.activity_guide

import me.jalvelix.android.R

val android.app.Activity.banner_indicator get() = com.viewpagerindicator.CirclePageIndicator::class.java.cast(findViewById<android.view.View>(R.id.banner_indicator))
val android.support.v4.app.Fragment.banner_indicator get() = com.viewpagerindicator.CirclePageIndicator::class.java.cast(view?.findViewById<android.view.View>(R.id.banner_indicator))
val android.app.Activity.btn_guide_portal_anonymous get() = android.widget.Button::class.java.cast(findViewById<android.view.View>(R.id.btn_guide_portal_anonymous))
val android.support.v4.app.Fragment.btn_guide_portal_anonymous get() = android.widget.Button::class.java.cast(view?.findViewById<android.view.View>(R.id.btn_guide_portal_anonymous))
val android.app.Activity.btn_guide_portal_login get() = android.widget.Button::class.java.cast(findViewById<android.view.View>(R.id.btn_guide_portal_login))
val android.support.v4.app.Fragment.btn_guide_portal_login get() = android.widget.Button::class.java.cast(view?.findViewById<android.view.View>(R.id.btn_guide_portal_login))
val android.app.Activity.pager_guide_content get() = android.support.v4.view.ViewPager::class.java.cast(findViewById<android.view.View>(R.id.pager_guide_content))
val android.support.v4.app.Fragment.pager_guide_content get() = android.support.v4.view.ViewPager::class.java.cast(view?.findViewById<android.view.View>(R.id.pager_guide_content))
