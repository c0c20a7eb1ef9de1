/*
 * Shows a fixed list of host strings as checkable rows, taking the checked state from the host
 * segment reported by HostSelectionInterceptor.INSTANCE. getView shows each host as it is, while
 * getItem returns it with a scheme prefixed by wrapHost, so callers get a full base address.
 */
package com.jalvelix.android.page.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import com.jalvelix.android.utils.http.HostSelectionInterceptor
import me.jalvelix.android.R

class HostSelectionAdapter(var mContext: Context) : BaseAdapter() {

    companion object {
        val TAG = "HostSelectionAdapter"
    }

    private val hostList: ArrayList<String> = arrayListOf("host.example", "test.host.example",
            "local.host.example", "192.168.1.200:3200", "192.168.1.201:3200","192.168.1.202:3200","192.168.1.102:3200")

    /**
     * Stays -1 when no entry exactly equals the current host segment, since only the init block
     * assigns it.
     */
    var selected: Int = -1
        get() = field
        private set

    init {
        for (s in hostList) {
            if (TextUtils.equals(HostSelectionInterceptor.INSTANCE.getHostSegment(), s)) {
                selected = hostList.indexOf(s)
                break
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            view = View.inflate(mContext, R.layout.simple_host_selection_list_item, null)
        }
        // The inflated layout must contain a CheckedTextView with id text1, or the cast fails.
        val checkedView = view!!.findViewById(android.R.id.text1) as CheckedTextView
        val host = hostList[position]
        checkedView.text = host
        // This is a prefix match, unlike the exact match used in init.
        checkedView.isChecked = host.startsWith(HostSelectionInterceptor.INSTANCE.getHostSegment())
        return view
    }

    override fun getItem(position: Int): Any {
        return wrapHost(hostList[position])
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return hostList.size
    }

    // Local network addresses are reached over plain http, all others over https
    private fun wrapHost(host: String): String {
        return (if (host.contains("192.168")) "http://" else "https://") + host
    }
}
