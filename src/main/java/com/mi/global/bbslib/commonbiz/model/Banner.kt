/*
 * Describes one banner entry: description text, target link and image URL.
 */
package com.mi.global.bbslib.commonbiz.model

import androidx.annotation.Keep

@Keep
data class Banner(
    val desc: String,
    val link: String,
    val pic_url: String
)
