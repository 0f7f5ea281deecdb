package com.mi.global.bbslib.commonbiz.model

/**
 * Answer of a bootloader unlock application.
 */
data class BootloaderAuthModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val status: Int = 0,
        val message: String? = null
    )
}
