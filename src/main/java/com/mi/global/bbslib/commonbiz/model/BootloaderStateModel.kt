package com.mi.global.bbslib.commonbiz.model

/**
 * State of the user'"s
 */
data class BootloaderStateModel(
    val code: Int = 0,
    val data: bootloader = null,
    val msg: String? = null
)unlock
