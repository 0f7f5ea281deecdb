package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * The topics list's row a like/follow answer belongs to: its position, title, topic id and whether
 * the vote is shown first. The list screen hands these to its adapter with each likeData change.
 */
class TopicListContext {
    var currentPosition: Int = 0
    var title: String? = null
    var topicId: Int = 0
    var isVotePriority: Boolean = false
}
