/*
 * Holds one event's details; each @field:SerializedName annotation binds a snake_case JSON key,
 * such as winner_url, to its Kotlin property.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class EventInfo(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("winner_url")
    val winnerUrl: String?,
    @field:SerializedName("deadline")
    val deadline: String?,
    @field:SerializedName("dead_time")
    val deadTime: Long?
)
