/*
 * Holds two non-null strings, cover and url, as one value.
 */
package com.mi.global.bbslib.commonbiz.model

data class ExtraA(
    val cover: String,
    val url: String
)
