/*
 * Gson-mapped theme event payload with an in-event id and optional event_info, work and
 * participants values.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class ThemeEventInfo(
    @SerializedName("in_event_id")
    val inEventId: Int,
    @SerializedName("event_info")
    val eventInfo: EventInfo?,
    @SerializedName("work")
    val work: Int?,
    @SerializedName("participants")
    val participants: Int?
)
