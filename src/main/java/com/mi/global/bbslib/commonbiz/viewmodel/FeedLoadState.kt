package com.mi.global.bbslib.commonbiz.viewmodel

/** A feed page load as a list screen shows it: running, failed (with the server's message) or done. */
data class FeedLoadState(val isLoading: Boolean, val isError: Boolean = false, val msg: String = "")
