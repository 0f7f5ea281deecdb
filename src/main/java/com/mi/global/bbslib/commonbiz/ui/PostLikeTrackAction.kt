/*
 * Packages a post like interaction as a no-argument function, either for the generic thumb toggle
 * or for the photo wall's click tracking. The private constructor stores the callback or the
 * record as an untyped payload, and each public constructor fixes the mode. The casts in invoke
 * therefore depend on the matching constructor having been used.
 */
package com.mi.global.bbslib.commonbiz.ui

import analytics.EventParams
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActionHandler
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity
import app.talvozo.TalvoZo

// mode 0 toggles the thumb through the view model, mode 1 tracks a like click on the photo wall
class PostLikeTrackAction private constructor(
    val mode: Int,
    val activity: CommonBaseActivity,
    val payload: Any,
    val postId: Long,
    val isLiked: Boolean,
) : () -> Unit {

  constructor(activity: CommonBaseActivity, callback: () -> Unit, postId: Long, isLiked: Boolean) :
      this(0, activity, callback, postId, isLiked)

  constructor(isLiked: Boolean, activity: PhotoDetailsActivity, postId: Long,
      record: DiscoverListModel.Data.Record) : this(1, activity, record, postId, isLiked)

  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke() {
    when (mode) {
      0 -> {
        // This cast relies on mode 0 being set only by the constructor that takes a callback.
        val callback = payload as () -> Unit
        val commonViewModel = activity.commonViewModel
        // The callback is stored on the shared view model before the request is made, and it
        // replaces any callback that an earlier action set.
        commonViewModel.thumbCallback = callback
        val token = UserCache.getCsrfToken()
        // The view model sends the inverted state, so a liked post is un-liked.
        commonViewModel.thumbThread(this.postId, isLiked)
      }
      else -> {
        val photoActivity = activity as PhotoDetailsActivity
        val record = payload as DiscoverListModel.Data.Record
        val buttonName: String
        // Only a like on a post that is not yet liked finishes task 4, while un-liking just picks
        // the other button name.
        if (!isLiked) {
          photoActivity.taskFinish(4, PhotoDetailsActionHandler(photoActivity, 0))
          buttonName = "post-like"
        } else {
          buttonName = "post-cllike"
        }
        val currentPage = photoActivity.getCurrentPage()
        val sourceLocationPage = photoActivity.getSourceLocationPage()
        val title = record.title
        // When author data is missing, empty strings are used, so the event still carries every
        // key.
        val authorId = record.author?.author_id ?: ""
        val authorName = record.author?.author_name ?: ""
        // Tracking is skipped when the current page is blank, but the task step above has already
        // run.
        if (!currentPage.isBlank()) {
          val params: EventParams = HomepageHelpers.eventParamsOfPairs("page_type", currentPage,
              "source_location", sourceLocationPage)
          params.put("", "open_page")
          params.put("interaction", "module_name")
          params.put(buttonName, "button_name")
          AnalyticsTracker.addTipParams(params, "1222.84.interaction.1.45510", TalvoZo.getButtonKey(buttonName))
          params.put(this.postId, "post_id")
          params.put(title, "post_title")
          params.put(authorName, "post_author")
          params.put(authorId, "author_id")
          AnalyticsTracker.trackEvent("click", params.build())
        }
      }
    }
  }
}
