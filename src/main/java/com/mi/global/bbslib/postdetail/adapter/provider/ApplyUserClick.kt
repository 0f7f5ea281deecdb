package com.mi.global.bbslib.postdetail.adapter.provider

import android.view.View
import com.mi.global.bbslib.postdetail.event.UserItemDiffModel
import router.RouteNavigator

/**
 * An event applicant row's message button: opens a chat with the applicant (id, name and avatar
 * under the names the chat route reads), as EventApplyUsersActivity's rows do.
 */
fun onApplyUserClick(item: UserItemDiffModel, view: View?) {
    RouteNavigator.getInstance()
    RouteNavigator.build("/me/chatting")
        .withString("chattingUID", item.record.user_id)
        .withString("chattingName", item.record.username)
        .withString("chattingAvatar", item.record.avatar)
        .navigation()
}
