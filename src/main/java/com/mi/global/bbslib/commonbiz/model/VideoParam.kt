/*
 * Pairs a video url with a type; position defaults to -1.
 */
package com.mi.global.bbslib.commonbiz.model

data class VideoParam(
    val videoUrl: String,
    val type: Int,
    val position: Int = -1
)
