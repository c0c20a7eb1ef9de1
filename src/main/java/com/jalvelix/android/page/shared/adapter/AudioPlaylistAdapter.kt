/*
 * Binds SermonInfo entries to playlist rows that show each name and its length in minutes and
 * seconds. The row at position selectItem is marked as playing through ViewHolder.indicatePlaying,
 * which changes its selected state, its icon and its inset. A tap passes the row's item to
 * itemClickListener.
 */
package com.jalvelix.android.page.shared.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter
import com.jalvelix.android.model.biz.home.recommended.SermonInfo
import com.jalvelix.android.utils.DisplayUtils
import com.jalvelix.android.widget.list.RecyclerViewHolder

import me.jalvelix.android.R

class AudioPlaylistAdapter(playlist: MutableList<SermonInfo>?)
    : SyntheticRecyclerAdapter<SermonInfo, AudioPlaylistAdapter.ViewHolder>() {

    constructor() : this(null)

    /**
     * Position of the playing row; -1 matches no position, so no row is marked. Setting it runs no
     * code, so rows change only when they are bound again.
     */
    var selectItem = -1

    init {
        replaceItems(playlist)
    }

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_playlist_audio

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int, view: View?) =
            ViewHolder(view)

    override fun onBindItemViewHolder(holder: ViewHolder?, position: Int) {
        val item = getItem(position)
        val playing = position == selectItem// 当前为是否选择的位置是否为播放位置
        if (item != null) {
            holder?.itemView?.setOnClickListener { itemClickListener?.onItemClick(item) }
            holder?.itemView?.findViewById<TextView>(R.id.text_playlist_subject)?.text = item.name
            // audioLength is treated as milliseconds and cut to whole seconds: 125000 gives 125,
            // shown as 02:05. Minutes never roll into hours, so 3725000 shows 62:05.
            val seconds = item.audioLength.div(1000)
            holder?.itemView?.findViewById<TextView>(R.id.text_playlist_subject_duration)?.let {
                val minute = String.format("%02d", seconds.div(60))
                val second = String.format("%02d", seconds % 60)
                it.text = "$minute:$second"
            }

            holder?.indicatePlaying(playing)
        }
    }

    inner class ViewHolder(view: View?): RecyclerViewHolder(assembleContainerView(view)) {
        /**
         * Every state is set on each call because recycled rows keep whatever the last bind left.
         * Playing uses 11dp for both the icon padding and the left margin, otherwise 15dp. The
         * cast throws unless the subject TextView has margin layout params.
         */
        fun indicatePlaying(playing: Boolean) {
            itemView.findViewById<TextView>(R.id.text_playlist_subject).isSelected = playing
            itemView.findViewById<TextView>(R.id.text_playlist_subject_duration).isSelected = playing

            val paddingLeft = DisplayUtils.dpToPx(context, if (playing) 11f else 15f).toInt()
            with(itemView.findViewById<TextView>(R.id.text_playlist_subject)) {
                setCompoundDrawablesWithIntrinsicBounds(
                        if (playing) R.drawable.ic_playlist_archor else R.drawable.ic_tag_gray,
                        0, 0, 0)
                compoundDrawablePadding = paddingLeft
                (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = paddingLeft
            }
        }

        override fun getBackgroundRes() = R.drawable.bg_rect_white_underline_gray
    }

}
