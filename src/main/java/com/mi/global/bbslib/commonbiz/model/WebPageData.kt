package com.mi.global.bbslib.commonbiz.model

/** A web page to open in the app's web view: its address and the page it is opened from. */
data class WebPageData(val url: String, val activity: String)
