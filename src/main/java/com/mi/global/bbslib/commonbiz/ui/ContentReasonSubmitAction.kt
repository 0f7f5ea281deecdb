/*
 * Wraps a content report submission as a no-argument function: invoking it hands the post id and
 * the reason data to the offlineThread method of the activity's common view model.
 */
package com.mi.global.bbslib.commonbiz.ui

import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.viewmodel.ReportContentCoroutine

class ContentReasonSubmitAction(val activity: CommonBaseActivity, val postId: Long,
    val extra: ContentReasonData) : () -> Unit {
  public override operator fun invoke() {
    val commonViewModel = activity.commonViewModel
    val token = UserCache.getCsrfToken()
    commonViewModel.offlineThread(postId, this.extra)
  }
}
