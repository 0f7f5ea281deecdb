/*
 * Pairs a saved scroll position with its offset for later restoring.
 */
package com.mi.global.bbslib.commonbiz.model

data class ScrollData(
    val savedPosition: Int,
    val savedOffset: Int
)
