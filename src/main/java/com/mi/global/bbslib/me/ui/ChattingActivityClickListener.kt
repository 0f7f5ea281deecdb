package com.mi.global.bbslib.me.ui

import android.view.View
import router.RouteNavigator

// caseIndex picks the action: 0 closes, 1 opens chat settings, otherwise opens the user center.
class ChattingActivityClickListener(
  val activity: ChattingActivity,
  val caseIndex: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(caseIndex) {
      0 -> with(activity) {
            finish()
      }
      1 -> with(activity) {
            // The chatting user's id is passed as userId to the settings route.
            RouteNavigator.getInstance().build("/me/chatSettings").withString("userId", chattingUID).navigation()
      }
      // Index 2 and any other index both open the user center.
      2 -> with(activity) {
            toUserCenter()
      }
      else -> with(activity) {
            toUserCenter()
      }
    }
  }
}
