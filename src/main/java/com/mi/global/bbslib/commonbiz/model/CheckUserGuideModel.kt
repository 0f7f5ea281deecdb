package com.mi.global.bbslib.commonbiz.model

/**
 * Whether the user guide is to be shown.
 */
data class CheckUserGuideModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val show: Boolean = false,
        val is_newbie: Boolean = false,
        val self_intro: Boolean = false
    )
}
