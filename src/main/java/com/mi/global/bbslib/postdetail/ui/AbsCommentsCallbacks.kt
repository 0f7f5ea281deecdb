package com.mi.global.bbslib.postdetail.ui

/** The comments screen's draft keeper: ActivityActionCallback kind 0 (text into replyTargetId, images into commentList, hint). */
typealias AbsCommentsCacheCallback = ActivityActionCallback

/** The comments screen's comment sender: AbsCommentsActivityHandler kind 0 (text only at once, else after the upload). */
typealias AbsCommentsPublishCallback = AbsCommentsActivityHandler
