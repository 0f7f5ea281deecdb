/*
 * Immutable BbsEvent holding eventId, aid, topicId and formUrl; equality compares all four fields.
 */
package com.mi.global.bbslib.commonbiz.eventbus

data class RenovationTabEvent(
    val eventId: Int,
    val aid: Long,
    val topicId: Int,
    val formUrl: String
) : BbsEvent
