/*
 * Holds a card-info response; Data's constructor defaults both country and card number to empty
 * strings.
 */
package com.mi.global.bbslib.commonbiz.model

data class XfcCardInfoModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val country: String = "",
        val card_number: String = ""
    )
}
