// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/layout_item_user_point_coupon.xml (Maven has no such plugin); written from that layout.
package kotlinx.android.synthetic.main.layout_item_user_point_coupon.view

import me.jalvelix.android.R

val android.view.View.img_coupon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.img_coupon)
val android.view.View.text_coupon_type: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.text_coupon_type)
val android.view.View.text_points: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.text_points)
val android.view.View.text_worth: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.text_worth)
