package com.mi.global.bbslib.commonbiz.model

/**
 * One page of the nickname pendants the user can wear.
 */
data class NickPendantModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val total: Int = 0,
        val list: List<NickPendantItem>? = null
    )
}
