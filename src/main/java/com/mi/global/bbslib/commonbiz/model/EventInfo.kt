package com.mi.global.bbslib.commonbiz.model

import json.JsonName

/**
 * Only id is non-null; every other field may be absent, so deadline and deadTime need null checks
 * before use.
 */
data class EventInfo(
    @field:JsonName("id")
    val id: Int,
    @field:JsonName("title")
    val title: String?,
    @field:JsonName("description")
    val description: String?,
    @field:JsonName("winner_url")
    val winnerUrl: String?,
    @field:JsonName("deadline")
    val deadline: String?,
    @field:JsonName("dead_time")
    val deadTime: Long?
)
