/*
 * Gathers renovation page settings into one immutable value; every property has a default, so
 * callers name only what they set.
 */
package com.mi.global.bbslib.commonbiz.model

data class RenovationParam(
    val type: Int = 0,
    val eventId: Int = -1,
    val eventTitle: String = "",
    val clickJoin: Boolean = false,
    val tcEnable: Boolean = false,
    val tcRequired: Boolean = false,
    val edmEmail: String = "",
    val edmEnable: Boolean = false,
    val emailRequired: Boolean = false,
    val hasTopic: Boolean = false,
    val pageUrl: String = "",
    val formUrl: String? = "",
    val formTitle: String = "",
    val formTitleEnabled: Boolean = false,
    val emailId: Int = 0
)
