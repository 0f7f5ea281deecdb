package com.mi.global.bbs.homepage

import analytics.EventParams

/**
 * The parameters of a click event, started with key/value pairs, key first:
 * createTrackParams("page_type", page, "source_location", from).
 */
fun createTrackParams(vararg keyValues: Any?): EventParams = EventParams(*keyValues)
