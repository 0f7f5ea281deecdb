/*
 * Carries an image's width and height together with its URL.
 */
package com.mi.global.bbslib.commonbiz.model

data class Image(
        val width: Int,
        val height: Int,
        val image_url: String
)
