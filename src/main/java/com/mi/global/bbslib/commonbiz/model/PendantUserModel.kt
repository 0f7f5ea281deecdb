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
    ) {
        /** The expiry as the frame screen reads it: 1 permanent, 2 until expirationTs (seconds). */
        val expirationType: Int get() = expiration_state
        val expirationTs: Long get() = expiration_time?.toLongOrNull() ?: 0L
    }
}
