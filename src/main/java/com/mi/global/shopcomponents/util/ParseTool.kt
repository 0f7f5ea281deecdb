/*
 * Small top-level helpers for size conversion, string checks and URL path matching. The dp and sp
 * extensions only delegate to DensityUtil. The emptiness checks come in extension and
 * plain-function forms, and the two forms give the same answer for the same input.
 */
package com.mi.global.shopcomponents.util

import android.net.Uri
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import java.util.Locale
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun Int.dp2px(): Int {
    return DensityUtil.dp2px(this.toFloat())
}

fun Float.dp2px(): Int {
    return DensityUtil.dp2px(this)
}

fun Float.sp2px(): Int {
    return DensityUtil.sp2px(this)
}

/**
 * Returns false for null, for "", and for "null", "(null)" or "<null>" in any letter case, so
 * "NULL" gives false. Whitespace is not trimmed, so " " gives true.
 */
fun isNotNullEmpty(s: String?):Boolean{
    return !(s.isNullOrEmpty() || s.lowercase(Locale.ENGLISH).equals("null")
            || s.lowercase(Locale.ENGLISH).equals("(null)") || s.lowercase(Locale.ENGLISH).equals("<null>"))
}

/**
 * Both this function and the plain function above would compile to the same static
 * isNotNullEmpty(String) on the JVM, so this one needs a different JVM name.
 */
@JvmName("isNotNullEmptyText")
fun String?.isNotNullEmpty(): Boolean = isNotNullEmpty(this)

fun String.filterWhiteSpace(): String{
    return buildString {
        this@filterWhiteSpace.forEach { elem ->
            if (!elem.isWhitespace()) {
                append(elem)
            }
        }
    }
}

/**
 * Checks whether the path of the given [url] contains [key].
 */
fun isUrlContainsSegment(url: String?, key: String?): Boolean {

    if(!url.isNotNullOrEmptyKt() || !key.isNotNullOrEmptyKt()){
        return false
    }

    val uri = Uri.parse(url)
    val path = uri.path

    // This is a substring test on the path only, with host and query ignored. A path of
    // "/shop/items" with the key "item" gives true.
    return path?.contains(key) ?:false
}

// Returns true if the object is not null and not empty
@OptIn(ExperimentalContracts::class)
fun Any?.isNotNullOrEmptyKt(): Boolean {
    // The contract lets callers use the value as non-null once this returns true. Types other than
    // those listed always count as non-empty.
    contract { returns(true) implies (this@isNotNullOrEmptyKt != null) }
    if (this == null) return false
    return when (this) {
        is String -> this.isNotEmpty()
        is Collection<*> -> this.isNotEmpty()
        is Map<*, *> -> this.isNotEmpty()
        is Array<*> -> this.isNotEmpty()
        else -> true
    }
}

// Returns true if the object is null or empty
fun Any?.isNullOrEmptyKt(): Boolean {
    return when (this) {
        null -> true
        is String -> this.isEmpty()
        is Collection<*> -> this.isEmpty()
        is Map<*, *> -> this.isEmpty()
        is Array<*> -> this.isEmpty()
        else -> false
    }
}

// The same checks called with the value as argument
@JvmName("isEmpty")
fun isNullOrEmptyKt(value: Any?): Boolean = value.isNullOrEmptyKt()

@JvmName("isNotEmpty")
fun isNotNullOrEmptyKt(value: Any?): Boolean = value.isNotNullOrEmptyKt()
