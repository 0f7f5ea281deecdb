package com.mi.global.bbslib.commonbiz.model

/**
 * State of the user's bootloader unlock application.
 */
data class BootloaderStateModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val state: Int = 0,
        val message: String? = null
    )
}
