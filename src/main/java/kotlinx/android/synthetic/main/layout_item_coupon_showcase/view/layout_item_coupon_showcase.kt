// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/layout_item_coupon_showcase.xml (Maven has no such plugin); written from that layout.
package kotlinx.android.synthetic.main.layout_item_coupon_showcase.view

import me.jalvelix.android.R

val android.view.View.container_coupon_desc: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.container_coupon_desc)
val android.view.View.img_coupon_badge: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.img_coupon_badge)
val android.view.View.img_coupon_select: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.img_coupon_select)
val android.view.View.img_coupon_stamper: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.img_coupon_stamper)
val android.view.View.text_coupon_desc: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.text_coupon_desc)
val android.view.View.text_coupon_details: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.text_coupon_details)
val android.view.View.text_coupon_expires: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.text_coupon_expires)
val android.view.View.text_coupon_worth: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.text_coupon_worth)
val android.view.View.tv_coupon_use: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_coupon_use)
