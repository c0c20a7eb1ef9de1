package com.jalvelix.android.utils

/**
 * True for a null or empty collection.
 */
fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
