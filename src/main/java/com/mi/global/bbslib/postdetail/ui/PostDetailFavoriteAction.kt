/*
 * Runs one of two like actions for a post, chosen by the constructor's argument order. Passing
 * (activity, model) gives mode 0, which tracks a FavoritePost event and then toggles the thumb.
 * Passing (model, activity) gives mode 1, which tracks a like only when the post is not yet liked
 * and then calls thumbThread with a LikeToggleAction callback.
 */
package com.mi.global.bbslib.postdetail.ui

import analytics.EventParams
import com.mi.global.bbslib.commonbiz.RecordConverter
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsEvents
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.forum.ui.LikeToggleAction

class PostDetailFavoriteAction private constructor(private val mode: Int, private val model: ShortContentDetailModel, private val activity: PostDetailActivity) : Function0<Unit> {

    constructor(model: ShortContentDetailModel, activity: PostDetailActivity) : this(1, model, activity)

    constructor(activity: PostDetailActivity, model: ShortContentDetailModel) : this(0, model, activity)

    override fun invoke() {
        if (mode == 0) {
            // Tracking comes before toggleThumb, so isThumbed still holds the state from before
            // the click.
            if (!activity.isThumbed) {
                model.data?.let {
                    val record = RecordConverter.detailToRecord(it)
                    val params = EventParams(25)
                    AnalyticsTracker.addRecordParams(params, record)
                    AnalyticsTracker.trackEvent("FavoritePost", params.build())
                }
            }
            activity.toggleThumb()
        } else {
            val thread = model.data
            // Missing data counts as not liked. The later let then skips both the tracking and the
            // thumbThread call.
            val hasLike = thread?.like == true
            if (!hasLike) {
                model.data?.let {
                    val record = RecordConverter.detailToRecord(it)
                    AnalyticsEvents.trackLikePost(record)
                }
            }
            model.data?.let { thread ->
                activity.thumbThread(thread.aid, hasLike, LikeToggleAction(model, hasLike, activity, 1))
            }
        }
    }
}
