// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/fragment_audio_albums.xml (Maven has no such plugin); written from that layout.
package kotlinx.android.synthetic.main.fragment_audio_albums

import me.jalvelix.android.R

val android.app.Activity.placement_page_content: com.jalvelix.android.widget.PagePlacementView get() = findViewById<com.jalvelix.android.widget.PagePlacementView>(R.id.placement_page_content)
val android.support.v4.app.Fragment.placement_page_content: com.jalvelix.android.widget.PagePlacementView get() = view!!.findViewById<com.jalvelix.android.widget.PagePlacementView>(R.id.placement_page_content)
val android.app.Activity.ptr_container: `in`.srain.cube.views.ptr.PtrFrameLayout get() = findViewById<`in`.srain.cube.views.ptr.PtrFrameLayout>(R.id.ptr_container)
val android.support.v4.app.Fragment.ptr_container: `in`.srain.cube.views.ptr.PtrFrameLayout get() = view!!.findViewById<`in`.srain.cube.views.ptr.PtrFrameLayout>(R.id.ptr_container)
val android.app.Activity.header_refresh: com.jalvelix.android.widget.RefreshHeaderView get() = findViewById<com.jalvelix.android.widget.RefreshHeaderView>(R.id.header_refresh)
val android.support.v4.app.Fragment.header_refresh: com.jalvelix.android.widget.RefreshHeaderView get() = view!!.findViewById<com.jalvelix.android.widget.RefreshHeaderView>(R.id.header_refresh)
val android.app.Activity.recycler_album_list: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.recycler_album_list)
val android.support.v4.app.Fragment.recycler_album_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.recycler_album_list)
