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
        val message: String? = null,
        /** Outcome of the application: 1 granted, 2/4 wait until the deadline, 3 limit reached, 5 failed, 6/7 try again later. */
        val applyResult: Int = 0,
        /** The deadline of the wait or of the unlock, "date time". */
        val deadlineFormat: String? = null
    )
}
