package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Wire names come from each SerializedName annotation, so Kotlin properties can be renamed without changing
 * the JSON keys they map to.
 */
@Parcelize
data class MyForumFollowListModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val `data`: Data,
    @SerializedName("msg") val msg: String,
    @SerializedName("tc") val tc: String
) : Parcelable {

    @Parcelize
    data class Data(
        @SerializedName("after") val after: String,
        @SerializedName("limit") val limit: Int,
        @SerializedName("list") val list: List<ForumListModel.Data.ForumListItem.Board>,
        @SerializedName("total") val total: Int
    ) : Parcelable
}
