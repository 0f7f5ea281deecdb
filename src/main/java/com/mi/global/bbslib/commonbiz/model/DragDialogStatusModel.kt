package com.mi.global.bbslib.commonbiz.model

/**
 * Whether the editor's pop-up has been shown to the user.
 */
data class DragDialogStatusModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val status: Int = 0
    )
}
