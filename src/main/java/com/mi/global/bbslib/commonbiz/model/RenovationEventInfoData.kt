/*
 * Describes one renovation event as Gson reads it, mapping the snake_case keys page_url and
 * content_topic; only contentTopic may be null.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RenovationEventInfoData(
    val id: Int,
    val title: String,
    @SerializedName("page_url")
    val pageUrl: String,
    @SerializedName("content_topic")
    val contentTopic: String?,
) : Parcelable
