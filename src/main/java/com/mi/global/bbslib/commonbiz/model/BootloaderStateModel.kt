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
        val message: String? = null,
        /** 1 when the unlock is granted. */
        val isPass: Int = 0,
        /** 1 unlocking, 2 wait until the deadline, else not allowed yet. */
        val buttonState: Int = 0,
        /** The deadline of the wait or of the unlock, "date time". */
        val deadlineFormat: String? = null
    )
}
