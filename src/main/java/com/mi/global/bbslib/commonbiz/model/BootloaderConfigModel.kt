package com.mi.global.bbslib.commonbiz.model

/**
 * Settings of the bootloader unlock page.
 */
data class BootloaderConfigModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val status: Int = 0,
        val url: String? = null,
        val text: String? = null
    )
}
