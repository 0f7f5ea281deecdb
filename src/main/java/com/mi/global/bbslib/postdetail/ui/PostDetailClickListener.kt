/*
 * Routes clicks on the post detail screen by a type code given at construction: 0 opens the reply
 * dialog, 1 toggles the thumb, 2 opens the more dialog, 3 dismisses the comment dialog, and any
 * other value applies for the event. The handlers live in the companion object and read and change
 * state only through the activity passed in, so one listener class serves every button.
 */
package com.mi.global.bbslib.postdetail.ui

import analytics.EventParams
import android.view.View
import com.facebook.CallbackManager
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonbiz.utils.RegionLinks
import com.mi.global.bbslib.postdetail.view.MoreDialog
import java.util.Locale

class PostDetailClickListener(
    private val type: Int,
    private val activity: PostDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                onReplyClick(activity)
            }
            1 -> {
                onFavoriteClick(activity)
            }
            2 -> {
                onMoreClick(activity)
            }
            3 -> {
                onDismissClick(activity)
            }
            else -> {
                onEventClick(activity)
            }
        }
    }

    companion object {
        private fun onReplyClick(activity: PostDetailActivity) {
            activity.showReplyPostDialog()
        }

        /**
         * A FavoritePost event is logged only when the post is not yet thumbed and its data is
         * loaded; isThumbed is read before toggleThumb, so the event reflects the state before the
         * click.
         */
        private fun onFavoriteClick(activity: PostDetailActivity) {
            if (!activity.isThumbed) {
                val shortContentDetailModel = activity.shortContentDetail
                if (shortContentDetailModel != null) {
                    val shortInfo = shortContentDetailModel.data
                    if (shortInfo != null) {
                        val pairParam = EventParams(25)
                        AnalyticsTracker.addShortContentDataParams(pairParam, shortInfo)
                        AnalyticsTracker.trackEvent("FavoritePost", pairParam.build())
                    }
                }
            }
            activity.toggleThumb()
        }

        /**
         * Builds the more dialog, where region and country name decide the success path. With
         * locale "en" and post region "IN", region is "IN" and country name comes from "in", so
         * the post opens in that region. With region "EN", region stays "EN" but its lowercase
         * equals the locale, so country name stays null and the /post/newReport route opens with
         * the aid instead.
         */
        private fun onMoreClick(activity: PostDetailActivity) {
            val model = activity.shortContentDetail
            val data = model?.data
            val regionInfo = data?.region_info
            // The region is left out when it is the current one
            val region: String? = if (regionInfo != null) {
                val postRegion = regionInfo.region
                if (LocaleHelper.locale == postRegion) null else postRegion
            } else {
                null
            }
            // Unlike the region check above, this one compares the lowercased region with the
            // locale and also skips blank regions.
            val regionInfo2 = data?.region_info
            var countryName: String? = null
            if (regionInfo2 != null) {
                val lowerRegion = regionInfo2.region?.lowercase(Locale.ROOT)
                if (lowerRegion != null && !lowerRegion.isBlank() && LocaleHelper.locale != lowerRegion) {
                    countryName = LocaleHelper.getCountryName(lowerRegion)
                }
            }
            val moreDialog = MoreDialog(activity.getCurrentPage(), activity.getSourceLocationPage())
            moreDialog.aid = activity.aid
            moreDialog.callbackManager = CallbackManager.Factory.create() as com.facebook.internal.CallbackManagerImpl
            moreDialog.onLoginCallback = { PostDetailLambda(activity, 14)() }
            moreDialog.onSuccessCallback = { if (!countryName.isNullOrBlank() && !region.isNullOrBlank()) RegionLinks.openInRegion(activity, region, countryName, data?.region_info?.link) else activity.buildPostcard("/post/newReport").withLong("aid", activity.aid).navigation() }
            moreDialog.bindModel(activity.shortContentDetail)
            moreDialog.onReportCallback = PostDetailResultHandler(activity, 1)
            // Hide and edit each pass a trailing callback that calls onPostChanged(null).
            moreDialog.onHideClick = { activity.suppressThread(activity.aid) { activity.onPostChanged(null) } }
            moreDialog.onEditClick = { activity.unSuppressThread(activity.aid) { activity.onPostChanged(null) } }
            moreDialog.onStampClick = { CommentDeleteAction(1, activity, data!!)(it) }
            moreDialog.show(activity.supportFragmentManager, "moreDialog")
        }

        /**
         * The cast fails if commentDialogLazy holds anything other than a CommonDialog.
         */
        private fun onDismissClick(activity: PostDetailActivity) {
            (activity.commentDialogLazy.value as CommonDialog).dismiss()
        }

        private fun onEventClick(activity: PostDetailActivity) {
            val eventViewModel = activity.getEventViewModel()
            val aid = activity.aid
            eventViewModel.applyEvent(aid)
        }
    }
}
