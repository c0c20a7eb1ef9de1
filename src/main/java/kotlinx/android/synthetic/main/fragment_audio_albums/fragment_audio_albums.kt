// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/fragment_audio_albums.xml (Maven has no such plugin); written from that layout.
// Like the plugin's, each property has a platform type (Class.cast) and is null when the view is
// missing or the fragment has no view.
package kotlinx.android.synthetic.main.fragment_audio_albums

import me.jalvelix.android.R

val android.app.Activity.placement_page_content get() = com.jalvelix.android.widget.PagePlacementView::class.java.cast(findViewById<android.view.View>(R.id.placement_page_content))
val android.support.v4.app.Fragment.placement_page_content get() = com.jalvelix.android.widget.PagePlacementView::class.java.cast(view?.findViewById<android.view.View>(R.id.placement_page_content))
val android.app.Activity.ptr_container get() = `in`.srain.cube.views.ptr.PtrFrameLayout::class.java.cast(findViewById<android.view.View>(R.id.ptr_container))
val android.support.v4.app.Fragment.ptr_container get() = `in`.srain.cube.views.ptr.PtrFrameLayout::class.java.cast(view?.findViewById<android.view.View>(R.id.ptr_container))
val android.app.Activity.header_refresh get() = com.jalvelix.android.widget.RefreshHeaderView::class.java.cast(findViewById<android.view.View>(R.id.header_refresh))
val android.support.v4.app.Fragment.header_refresh get() = com.jalvelix.android.widget.RefreshHeaderView::class.java.cast(view?.findViewById<android.view.View>(R.id.header_refresh))
val android.app.Activity.recycler_album_list get() = android.support.v7.widget.RecyclerView::class.java.cast(findViewById<android.view.View>(R.id.recycler_album_list))
val android.support.v4.app.Fragment.recycler_album_list get() = android.support.v7.widget.RecyclerView::class.java.cast(view?.findViewById<android.view.View>(R.id.recycler_album_list))
