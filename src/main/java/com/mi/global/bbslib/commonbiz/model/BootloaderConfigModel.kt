package com.mi.global.bbslib.commonbiz.model

/**
 * The bootloader unlock entry's switch: data is its status (1 shown, 2 hidden, 3 shown dimmed), as the
 * Me tab reads it.
 */
data class BootloaderConfigModel(
    val code: Int = 0,
    val data: Int? = null,
    val msg: String? = null
)
