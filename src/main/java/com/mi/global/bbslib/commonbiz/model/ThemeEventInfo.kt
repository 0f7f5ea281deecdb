package com.mi.global.bbslib.commonbiz.model

import annotations.JsonKey

data class ThemeEventInfo(
    @JsonKey("in_event_id")
    val inEventId: Int,
    @JsonKey("event_info")
    val eventInfo: EventInfo?,
    @JsonKey("work")
    val work: Int?,
    @JsonKey("participants")
    val participants: Int?
)
