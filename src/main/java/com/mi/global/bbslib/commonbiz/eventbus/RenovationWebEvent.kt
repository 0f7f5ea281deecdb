/*
 * Has the same fields as RenovationTabEvent, but is a distinct type, so filters by class can tell
 * the two apart.
 */
package com.mi.global.bbslib.commonbiz.eventbus

data class RenovationWebEvent(
    val eventId: Int,
    val aid: Long,
    val topicId: Int,
    val formUrl: String
) : BbsEvent
