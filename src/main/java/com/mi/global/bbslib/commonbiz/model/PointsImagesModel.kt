/*
 * Response envelope whose data is one nullable string beside code and msg.
 */
package com.mi.global.bbslib.commonbiz.model

data class PointsImagesModel(
    val code: Int,
    val data: String?,
    val msg: String
)
