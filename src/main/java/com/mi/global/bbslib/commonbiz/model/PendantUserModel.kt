package com.mi.global.bbslib.commonbiz.model

/**
 * The avatar pendant the user wears and its expiry.
 */
data class PendantUserModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val image: String? = null,
        val wear_state: Int = 0,
        val expiration_state: Int = 0,
        val expiration_time: String? = null
    )
}
