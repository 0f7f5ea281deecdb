package com.mi.global.bbslib.postdetail.util

/**
 * Told how a share through an outside app ended.
 */
interface ShareResultListener {
    fun reportShareFailure()

    fun reportShareSuccess()
}
