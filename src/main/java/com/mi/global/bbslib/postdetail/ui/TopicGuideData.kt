package com.mi.global.bbslib.postdetail.ui

/** The user left an event's topic page for the topic search; eventId is the event it came from. */
data class TopicGuideData(val eventId: Int)
