package com.mi.global.bbslib.commonbiz.utils

import analytics.EventParams
import org.json.JSONObject

/**
 * Sends one analytics event; see AnalyticsTracker.trackEvent.
 */
fun trackEvent(eventName: String, params: JSONObject?) = AnalyticsTracker.trackEvent(eventName, params)

fun reportEvent(eventName: String, params: JSONObject?) = AnalyticsTracker.trackEvent(eventName, params)

fun track(eventName: String, params: JSONObject?) = AnalyticsTracker.trackEvent(eventName, params)

fun trackClick(eventName: String, params: JSONObject?) = AnalyticsTracker.trackEvent(eventName, params)

/**
 * Adds the dotted tracking id "A.B.C.D.E" and its parts; a given tipD (the position, e.g. the
 * sequence) replaces part D.
 */
fun EventParams.putTip(tip: String, tipD: String? = null) = AnalyticsTracker.addTipParams(this, tip, tipD)

fun EventParams.addTip(tip: String, tipD: String? = null) = AnalyticsTracker.addTipParams(this, tip, tipD)

fun EventParams.region(tip: String, tipD: String? = null) = AnalyticsTracker.addTipParams(this, tip, tipD)

fun EventParams.tipParams(tip: String, tipD: String? = null) = AnalyticsTracker.addTipParams(this, tip, tipD)

fun EventParams.addSequencedTip(tip: String, sequence: String) = AnalyticsTracker.addTipParams(this, tip, sequence)

fun EventParams.addTrackId(tip: String, sequence: String) = AnalyticsTracker.addTipParams(this, tip, sequence)

fun EventParams.putTrackId(tip: String, sequence: String) = AnalyticsTracker.addTipParams(this, tip, sequence)

fun EventParams.addSpmInfo(tip: String, sequence: String) = AnalyticsTracker.addTipParams(this, tip, sequence)

/**
 * pageId, when given, replaces part B of the tip (the page).
 */
fun EventParams.putElement(tip: String, position: String? = null, pageId: String? = null) =
    AnalyticsTracker.addTipParams(this, tip, position, pageId)

fun EventParams.pageType(pageType: String?): EventParams = put(pageType, "page_type")

fun EventParams.putPageType(pageType: String?): EventParams = put(pageType, "page_type")

fun EventParams.putPageName(pageName: String?): EventParams = put(pageName, "page_name")

fun EventParams.putCategory(category: String?): EventParams = put(category, "category")
