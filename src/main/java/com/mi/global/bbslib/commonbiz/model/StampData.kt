/*
 * Holds a stamp id and name for an aid, plus an optional replace flag.
 */
package com.mi.global.bbslib.commonbiz.model

import androidx.annotation.Keep

@Keep
data class StampData(
    val aid: Long,
    val stampId: Int,
    val stampName: String,
    val isReplace: Boolean? = false
)
