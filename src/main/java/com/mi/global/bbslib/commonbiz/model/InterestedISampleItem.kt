package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One hobby or product tag of a user profile: its id and title.
 */
@Parcelize
data class InterestedISampleItem(
    val id: Int = 0,
    val title: String? = null
) : Parcelable {
    /** Whether the item is ticked on the hobby screen (null: not yet). Not sent along. */
    @IgnoredOnParcel
    var isCheck: Boolean? = null
}
