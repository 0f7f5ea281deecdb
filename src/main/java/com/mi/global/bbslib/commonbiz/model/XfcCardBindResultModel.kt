/*
 * Holds a card-bind response; its nested Data defaults to code -1 and an empty message.
 */
package com.mi.global.bbslib.commonbiz.model

data class XfcCardBindResultModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(val code: Int = -1, val message: String= "")
}
