/*
 * Bundles three video and event detail actions into one function, and the type of its target
 * depends on the mode. Mode 0 passes the id and the current CSRF token to the view model's
 * deleteThread. Mode 1 returns the result of navigating to the applicant list, and the other modes
 * return Unit.
 */
package com.mi.global.bbslib.commonbiz.ui

import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.postdetail.adapter.provider.EventDetailProvider
import com.mi.global.bbslib.postdetail.ui.VideoDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoDetailCallback
import app.event.TimestampEvent
import org.greenrobot.eventbus.EventBus

// mode selects the action: 0 requests a token for the id, 1 opens the applicant list, 2 finishes the video task
class VideoDetailAction(val target: Any, val id: Long, val mode: Int) : () -> Any? {

  /**
   * This constructor fixes mode 2 and uses the activity as the target.
   */
  constructor(activity: VideoDetailActivity, id: Long, tag: String) : this(activity, id, 2)

  public override operator fun invoke(): Any? {
    when (mode) {
      0 -> {
        val activity = target as CommonBaseActivity
        val commonViewModel = activity.commonViewModel
        val token = UserCache.getCsrfToken()
        commonViewModel.deleteThread(this.id, token)
        return Unit
      }
      1 -> {
        val provider = target as EventDetailProvider
        val curPage = provider.activity.getCurrentPage()
        val postcard = HomepageHelpers.pagePostcard(curPage, "currentPage",
            "/thread/event/applyusers", "isFirstPage", false).withString("sourceLocation", curPage)
        return postcard.withLong("aid", id).navigation()
      }
      else -> {
        val activity = target as VideoDetailActivity
        activity.binding.statusText.visibility = View.INVISIBLE
        // The id is posted on the default EventBus before task 11 is finished.
        EventBus.getDefault().post(TimestampEvent(id))
        activity.taskFinish(11, VideoDetailCallback(activity, 0))
        return Unit
      }
    }
  }
}
