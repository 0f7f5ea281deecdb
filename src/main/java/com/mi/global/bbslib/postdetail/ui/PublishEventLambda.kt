/*
 * Emits one sticky BbsEventBus event carrying the event id, aid, topic id and form URL; its type
 * depends on where publishing began.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.eventbus.BbsEventBus
import com.mi.global.bbslib.commonbiz.eventbus.RenovationTabEvent
import com.mi.global.bbslib.commonbiz.eventbus.RenovationWebEvent

suspend fun PublishActivity.publishEvent(eventId: Int, aid: Long, topicId: Int) {
    val param = viewModel.publishParam.value
    // A null publish param counts as not from the renovation tab, so a RenovationWebEvent is sent.
    if (param?.isFromRenovationTab == true) {
        val event = RenovationTabEvent(eventId, aid, topicId, viewModel.getFormUrl())
        BbsEventBus.stickyFlow.emit(event)
    } else {
        val event = RenovationWebEvent(eventId, aid, topicId, viewModel.getFormUrl())
        BbsEventBus.stickyFlow.emit(event)
    }
}
