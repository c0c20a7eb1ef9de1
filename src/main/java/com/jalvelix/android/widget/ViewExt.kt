package com.jalvelix.android.widget

import android.content.Context
import android.support.annotation.DimenRes
import android.view.View
import android.widget.Toast

/**
 * Hides the view: GONE when [gone] is true, else INVISIBLE so it keeps its space.
 */
@JvmOverloads
fun View.hide(gone: Boolean = false) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The dimension [id] in whole pixels.
 */
fun View.getDimensSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * Shows [text] in a toast for [duration] (Toast.LENGTH_SHORT or Toast.LENGTH_LONG).
 */
fun toast(context: Context, text: CharSequence, duration: Int) {
    Toast.makeText(context, text, duration).show()
}
