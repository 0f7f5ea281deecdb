package com.mi.global.bbslib.commonbiz.eventbus

/**
 * Sent on BbsEventBus.eventFlow when the server answers that the user's login token has expired;
 * the application then signs the user out once (see observeTokenExpiredEvent).
 */
object TokenExpiredEvent : BbsEvent
