// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/fragment_recommend.xml (Maven has no such plugin); written from that layout.
package kotlinx.android.synthetic.main.fragment_recommend

import me.jalvelix.android.R

val android.app.Activity.container_home_grow_entry: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.container_home_grow_entry)
val android.support.v4.app.Fragment.container_home_grow_entry: android.widget.FrameLayout get() = view!!.findViewById<android.widget.FrameLayout>(R.id.container_home_grow_entry)
val android.app.Activity.empty_view: com.jalvelix.android.widget.EmptyView get() = findViewById<com.jalvelix.android.widget.EmptyView>(R.id.empty_view)
val android.support.v4.app.Fragment.empty_view: com.jalvelix.android.widget.EmptyView get() = view!!.findViewById<com.jalvelix.android.widget.EmptyView>(R.id.empty_view)
val android.app.Activity.img_home_grow_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.img_home_grow_icon)
val android.support.v4.app.Fragment.img_home_grow_icon: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.img_home_grow_icon)
val android.app.Activity.koala_climb_tree: com.jalvelix.android.page.home.view.KoalaClimbTreeView get() = findViewById<com.jalvelix.android.page.home.view.KoalaClimbTreeView>(R.id.koala_climb_tree)
val android.support.v4.app.Fragment.koala_climb_tree: com.jalvelix.android.page.home.view.KoalaClimbTreeView get() = view!!.findViewById<com.jalvelix.android.page.home.view.KoalaClimbTreeView>(R.id.koala_climb_tree)
val android.app.Activity.rl_notify_layout: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_notify_layout)
val android.support.v4.app.Fragment.rl_notify_layout: android.widget.RelativeLayout get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rl_notify_layout)
val android.app.Activity.tv_notify_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_notify_title)
val android.support.v4.app.Fragment.tv_notify_title: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_notify_title)
val android.app.Activity.tv_seven_day_text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_seven_day_text)
val android.support.v4.app.Fragment.tv_seven_day_text: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_seven_day_text)
