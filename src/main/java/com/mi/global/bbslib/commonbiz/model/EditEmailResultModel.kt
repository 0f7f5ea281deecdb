package com.mi.global.bbslib.commonbiz.model

/**
 * Answer of changing the e-mail subscription; resCode tells the outcome.
 */
data class EditEmailResultModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val resCode: Int = 0,
        val alertStatus: Int = 0,
        val email: String? = null
    )
}
