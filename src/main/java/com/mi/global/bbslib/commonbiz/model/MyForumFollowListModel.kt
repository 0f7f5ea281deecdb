package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import ha.b_2
import kotlinx.parcelize.Parcelize

/**
 * Wire names come from each b_2 annotation, so Kotlin properties can be renamed without changing
 * the JSON keys they map to.
 */
@Parcelize
data class MyForumFollowListModel(
    @b_2("code") val code: Int,
    @b_2("data") val `data`: Data,
    @b_2("msg") val msg: String,
    @b_2("tc") val tc: String
) : Parcelable {

    @Parcelize
    data class Data(
        @b_2("after") val after: String,
        @b_2("limit") val limit: Int,
        @b_2("list") val list: List<ForumListModel.Data.ForumListItem.Board>,
        @b_2("total") val total: Int
    ) : Parcelable
}
