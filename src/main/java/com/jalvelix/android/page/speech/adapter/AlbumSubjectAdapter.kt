/*
 * Lists an album's SermonInfo entries as subject rows and draws a divider under each row except
 * the last. The row at playSubject gets the selected state, a different icon and an 11dp inset
 * instead of 15dp. bindAlbumSubjects sets the items and the playing position together, and a tap
 * passes the row's item to itemClickListener.
 */
package com.jalvelix.android.page.speech.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter
import com.jalvelix.android.model.biz.home.recommended.SermonInfo
import com.jalvelix.android.model.biz.speech.Album
import com.jalvelix.android.utils.DisplayUtils
import com.jalvelix.android.widget.hide
import com.jalvelix.android.widget.list.RecyclerViewHolderClear
import com.jalvelix.android.widget.show

import javax.inject.Inject

import me.jalvelix.android.R

class AlbumSubjectAdapter @Inject constructor(): SyntheticRecyclerAdapter<SermonInfo, RecyclerViewHolderClear>() {

    /**
     * Position in the album content of the playing row; -1 matches no position.
     */
    private var playSubject = -1

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_album_subjects

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int, view: View?) =
            RecyclerViewHolderClear(view)

    override fun onBindItemViewHolder(holder: RecyclerViewHolderClear, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.itemView.setOnClickListener { itemClickListener?.onItemClick(item) }
            holder.itemView.findViewById<TextView>(R.id.text_playlist_subject).text = item.name

            val playing = position == playSubject
            holder.itemView.findViewById<TextView>(R.id.text_playlist_subject).isSelected = playing
            val paddingLeft = DisplayUtils.dpToPx(holder.context, if (playing) 11f else 15f).toInt()
            // These are set on every bind so that a recycled row loses an earlier playing look.
            // The cast needs margin layout params on the TextView.
            with(holder.itemView.findViewById<TextView>(R.id.text_playlist_subject)) {
                setCompoundDrawablesWithIntrinsicBounds(
                        if (playing) R.drawable.ic_playlist_archor else R.drawable.ic_tag_gray,
                        0, 0, 0)
                compoundDrawablePadding = paddingLeft
                (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = paddingLeft
            }
        }

        // This also runs when the item is null. With 3 rows, positions 0 and 1 show the divider
        // and position 2 hides it.
        if (position < (getDataSize() - 1))
            holder.itemView.findViewById<View>(R.id.line_album_project_divider).show()
        else
            holder.itemView.findViewById<View>(R.id.line_album_project_divider).hide(true)

    }

    /**
     * playingItem is kept as a position in album.content, so it must index that list, or be -1 for
     * none.
     */
    fun bindAlbumSubjects(album: Album, playingItem: Int) {
        replaceItems(album.content)
        playSubject = playingItem
    }

}
