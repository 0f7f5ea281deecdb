package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

/**
 * A load's state as the home forum page follows it: the loading dialog shows while PROGRESS and
 * closes on SUCCEED or ERROR (SUCCEED also starts the email prompt's timer).
 */
enum class State { PROGRESS, SUCCEED, ERROR }

/**
 * The state of a page load that has come back: a page with code 0 succeeded, a refused or missing
 * page failed. (A load on its way has no page yet, so a page is never PROGRESS.)
 */
val DiscoverListModel?.state: State
    get() = if (this != null && code == 0) State.SUCCEED else State.ERROR
