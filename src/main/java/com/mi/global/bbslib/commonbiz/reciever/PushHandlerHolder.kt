package com.mi.global.bbslib.commonbiz.reciever

import com.mi.global.bbslib.commonbiz.CommonBaseApplication

/** One push handler for the process, made on first use (on the main thread, where receivers run). */
private val sharedPushHandler by lazy { BBSPushMsgReceiver.PushHandler() }

/** The handler that the push receivers post the opened messages to. */
val CommonBaseApplication.pushHandler: BBSPushMsgReceiver.PushHandler
    get() = sharedPushHandler
