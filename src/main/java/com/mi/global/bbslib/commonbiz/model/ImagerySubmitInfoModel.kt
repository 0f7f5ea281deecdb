package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The contact details kept for a photo contest entry and whether the contest switch is on; kept
 * in MMKV between entries.
 */
@Parcelize
data class ImagerySubmitInfoModel(
    val email: String?,
    val nickName: String?,
    val isOpen: Boolean
) : Parcelable {
    /** Whether the contest switch was on (isOpen). */
    val isOpenSwitch: Boolean get() = isOpen
}
