// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/fragment_recommend.xml (Maven has no such plugin); written from that layout.
// Like the plugin's, each property has a platform type (Class.cast) and is null when the view is
// missing or the fragment has no view.
package kotlinx.android.synthetic.main.fragment_recommend

import me.jalvelix.android.R

/**
 * Each getter calls findViewById again on every read and keeps nothing, so code that reads a
 * property many times, as in a scroll or bind loop, walks the view tree each time; store the
 * result in a local where that matters.
 */
val android.app.Activity.container_home_grow_entry get() = android.widget.FrameLayout::class.java.cast(findViewById<android.view.View>(R.id.container_home_grow_entry))
/**
 * The Fragment form searches only inside the fragment's own view, so a view with this id elsewhere
 * in the activity is never returned through it.
 */
val android.support.v4.app.Fragment.container_home_grow_entry get() = android.widget.FrameLayout::class.java.cast(view?.findViewById<android.view.View>(R.id.container_home_grow_entry))
/**
 * Class.cast throws ClassCastException when the view found under the id is not an instance of the
 * named class, so a view whose type changes in the layout needs its property changed here too.
 */
val android.app.Activity.empty_view get() = com.jalvelix.android.widget.EmptyView::class.java.cast(findViewById<android.view.View>(R.id.empty_view))
val android.support.v4.app.Fragment.empty_view get() = com.jalvelix.android.widget.EmptyView::class.java.cast(view?.findViewById<android.view.View>(R.id.empty_view))
val android.app.Activity.img_home_grow_icon get() = android.widget.ImageView::class.java.cast(findViewById<android.view.View>(R.id.img_home_grow_icon))
val android.support.v4.app.Fragment.img_home_grow_icon get() = android.widget.ImageView::class.java.cast(view?.findViewById<android.view.View>(R.id.img_home_grow_icon))
/**
 * A subclass of the named class passes the cast, so the layout may inflate a more specific view
 * than the one declared here.
 */
val android.app.Activity.koala_climb_tree get() = com.jalvelix.android.page.home.view.KoalaClimbTreeView::class.java.cast(findViewById<android.view.View>(R.id.koala_climb_tree))
val android.support.v4.app.Fragment.koala_climb_tree get() = com.jalvelix.android.page.home.view.KoalaClimbTreeView::class.java.cast(view?.findViewById<android.view.View>(R.id.koala_climb_tree))
val android.app.Activity.rl_notify_layout get() = android.widget.RelativeLayout::class.java.cast(findViewById<android.view.View>(R.id.rl_notify_layout))
val android.support.v4.app.Fragment.rl_notify_layout get() = android.widget.RelativeLayout::class.java.cast(view?.findViewById<android.view.View>(R.id.rl_notify_layout))
val android.app.Activity.tv_notify_title get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.tv_notify_title))
val android.support.v4.app.Fragment.tv_notify_title get() = android.widget.TextView::class.java.cast(view?.findViewById<android.view.View>(R.id.tv_notify_title))
val android.app.Activity.tv_seven_day_text get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.tv_seven_day_text))
val android.support.v4.app.Fragment.tv_seven_day_text get() = android.widget.TextView::class.java.cast(view?.findViewById<android.view.View>(R.id.tv_seven_day_text))
/**
 * The property name is the id exactly as written in R.id, camel case included, so renaming the id
 * means renaming this property and every caller that imports it.
 */
val android.app.Activity.ptrFrameLayout get() = `in`.srain.cube.views.ptr.PtrFrameLayout::class.java.cast(findViewById<android.view.View>(R.id.ptrFrameLayout))
val android.support.v4.app.Fragment.ptrFrameLayout get() = `in`.srain.cube.views.ptr.PtrFrameLayout::class.java.cast(view?.findViewById<android.view.View>(R.id.ptrFrameLayout))
val android.app.Activity.reboundScrollLayout get() = com.jalvelix.android.page.home.view.ReboundRecyclerView::class.java.cast(findViewById<android.view.View>(R.id.reboundScrollLayout))
val android.support.v4.app.Fragment.reboundScrollLayout get() = com.jalvelix.android.page.home.view.ReboundRecyclerView::class.java.cast(view?.findViewById<android.view.View>(R.id.reboundScrollLayout))
