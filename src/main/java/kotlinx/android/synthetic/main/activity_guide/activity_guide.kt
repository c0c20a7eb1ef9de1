// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/activity_guide.xml (Maven has no such plugin); written from that layout.
package kotlinx.android.synthetic.main.activity_guide

import me.jalvelix.android.R

val android.app.Activity.banner_indicator: com.viewpagerindicator.CirclePageIndicator get() = findViewById<com.viewpagerindicator.CirclePageIndicator>(R.id.banner_indicator)
val android.support.v4.app.Fragment.banner_indicator: com.viewpagerindicator.CirclePageIndicator get() = view!!.findViewById<com.viewpagerindicator.CirclePageIndicator>(R.id.banner_indicator)
val android.app.Activity.btn_guide_portal_anonymous: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_guide_portal_anonymous)
val android.support.v4.app.Fragment.btn_guide_portal_anonymous: android.widget.Button get() = view!!.findViewById<android.widget.Button>(R.id.btn_guide_portal_anonymous)
val android.app.Activity.btn_guide_portal_login: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_guide_portal_login)
val android.support.v4.app.Fragment.btn_guide_portal_login: android.widget.Button get() = view!!.findViewById<android.widget.Button>(R.id.btn_guide_portal_login)
val android.app.Activity.pager_guide_content: android.support.v4.view.ViewPager get() = findViewById<android.support.v4.view.ViewPager>(R.id.pager_guide_content)
val android.support.v4.app.Fragment.pager_guide_content: android.support.v4.view.ViewPager get() = view!!.findViewById<android.support.v4.view.ViewPager>(R.id.pager_guide_content)
