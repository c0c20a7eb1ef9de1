package com.jalvelix.android.utils

/*
 * The Kotlin forms of NullSafeKt's nullToEmpty: called as nullToEmpty(value) or as
 * value.nullToEmpty().
 */

/**
 * [value], or "" for null.
 */
fun nullToEmpty(value: String?): String = value ?: ""

/**
 * [value], or "" for null.
 */
fun nullToEmpty(value: CharSequence?): CharSequence = value ?: ""

/**
 * This string, or "" for null.
 */
@JvmName("nullToEmptyReceiver")
fun String?.nullToEmpty(): String = this ?: ""

/**
 * This text, or "" for null.
 */
@JvmName("nullToEmptyReceiver")
fun CharSequence?.nullToEmpty(): CharSequence = this ?: ""
