/*
 * Gson-mapped response holding an integer code, a message and a data object whose single flag is
 * dialog.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class EmailStatueModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    data class Data(
        @SerializedName("dialog")
        val dialog: Boolean
    )
}
