// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/layout_item_coupon_showcase.xml (Maven has no such plugin); written from that layout.
// Like the plugin's, each property has a platform type (Class.cast) and is null when the view is
// missing or the fragment has no view.
package kotlinx.android.synthetic.main.layout_item_coupon_showcase.view

import me.jalvelix.android.R

val android.view.View.container_coupon_desc get() = android.widget.FrameLayout::class.java.cast(findViewById<android.view.View>(R.id.container_coupon_desc))
val android.view.View.img_coupon_badge get() = android.widget.ImageView::class.java.cast(findViewById<android.view.View>(R.id.img_coupon_badge))
val android.view.View.img_coupon_select get() = android.widget.ImageView::class.java.cast(findViewById<android.view.View>(R.id.img_coupon_select))
val android.view.View.img_coupon_stamper get() = android.widget.ImageView::class.java.cast(findViewById<android.view.View>(R.id.img_coupon_stamper))
val android.view.View.text_coupon_desc get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.text_coupon_desc))
val android.view.View.text_coupon_details get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.text_coupon_details))
val android.view.View.text_coupon_expires get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.text_coupon_expires))
val android.view.View.text_coupon_worth get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.text_coupon_worth))
val android.view.View.tv_coupon_use get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.tv_coupon_use))
