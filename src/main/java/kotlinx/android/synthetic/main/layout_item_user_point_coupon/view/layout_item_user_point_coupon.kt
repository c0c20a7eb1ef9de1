// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/layout_item_user_point_coupon.xml (Maven has no such plugin); written from that layout.
// Like the plugin's, each property has a platform type (Class.cast) and is null when the view is
// missing or the fragment has no view.
package kotlinx.android.synthetic.main.layout_item_user_point_coupon.view

import me.jalvelix.android.R

val android.view.View.img_coupon get() = android.widget.ImageView::class.java.cast(findViewById<android.view.View>(R.id.img_coupon))
val android.view.View.text_coupon_type get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.text_coupon_type))
val android.view.View.text_points get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.text_points))
val android.view.View.text_worth get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.text_worth))
