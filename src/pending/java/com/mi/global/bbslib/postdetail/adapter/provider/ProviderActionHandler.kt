/*
 * Implements many small callbacks as one function object, where the integer type picks the branch,
 * the cast of the captured target and the meaning of the argument. Each branch casts both target
 * and value to fixed types, so a handler built with a mismatched pair fails with
 * ClassCastException when invoked. Four branches (0, 1, 2 and the default) show the same
 * growth-task toast and differ only in how they reach the activity. The others relay a result to a
 * screen, dialog or adapter, build a text label, or send exposure tracking. Most branches return
 * Unit; 10 and 12 return a String, 11 returns true, and 15 returns whatever the pending action
 * returns.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import action.PendingAction
import album.AlbumAdapter
import android.content.Intent
import android.view.View
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ImageFolderModel
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.TrackUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.forum.view.BottomListDialog
import com.mi.global.bbslib.headlines.view.HeadlinesXwdView
import com.mi.global.bbslib.postdetail.event.EventSignUpActivity
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.view.MoveThreadDialog
import com.mi.global.bbslib.selector.ui.ImagePreviewActivity
import com.mi.global.bbslib.selector.ui.ImagePreviewNewFragment
import com.mi.global.bbslib.selector.ui.VideoSelectorActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView
import config.ResourceConfig
import models.PageConfig
import analytics.EventParams
import app.discover.list.RecommendUserAdapter
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import app.talvozo.TrackEvents

// Shared callback; the type code selects which captured target and action it serves.
class ProviderActionHandler(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : (Any?) -> Any? {

    /**
     * The argument's type depends on type. Branches that cast it to a non-null type such as Int
     * throw if it is null.
     */
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                // Growth-task count: a value of 0 or less shows nothing. A positive count is
                // combined with the two growth-finish strings into a toast.
                val countValue = value as Int
                val host = target as ResourceHost
                if (countValue > 0) {
                    val activity = host.activity
                    activity.toast(
                        HomepageHelpers.concatWithInt(
                            countValue,
                            activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                            activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                        )
                    )
                }
                Unit
            }
            1 -> {
                val countValue = value as Int
                // Same toast as type 0, with the activity reached through the item provider.
                val provider = target as PostDetailItemProvider
                if (countValue > 0) {
                    val activity = provider.activity
                    activity.toast(
                        HomepageHelpers.concatWithInt(
                            countValue,
                            activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                            activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                        )
                    )
                }
                Unit
            }
            2 -> {
                val countValue = value as Int
                // Same toast, with the activity itself as the target.
                val activity = target as PostDetailActivity
                if (countValue > 0) {
                    activity.toast(
                        HomepageHelpers.concatWithInt(
                            countValue,
                            activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                            activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                        )
                    )
                }
                Unit
            }
            3 -> {
                // Sign-up response, where code 0 means the join went through.
                val model = value as BasicModel
                val activity = target as EventSignUpActivity
                if (model.code == 0) {
                    val sourceLocationPage = activity.sourceLocationPage
                    val sourceLocationPage1 = activity.sourceLocationPage
                    // The same source location page fills both page-config slots.
                    TrackEvents.trackInteraction(
                        PageConfig("post", sourceLocationPage, sourceLocationPage1),
                        "event-join",
                        activity.aid,
                        activity.authorId,
                        0
                    )
                    val intent = Intent()
                    intent.putExtra("joinResult", "success")
                    // -1 is Activity.RESULT_OK, so the caller receives joinResult=success before
                    // this screen closes.
                    activity.setResult(-1, intent)
                    activity.toast(StringResourceIds.str_event_join_success)
                    activity.finish()
                } else if (model.code == 400011) {
                    // The event no longer accepts sign-ups
                    val message = activity.getString(StringResourceIds.str_event_join_expired)
                    activity.miToast(message)
                } else {
                    // Any other code shows the message supplied in the response.
                    activity.miToast(model.msg)
                }
                Unit
            }
            4 -> {
                (target as MoveThreadDialog).loadMore()
                Unit
            }
            5 -> {
                (target as ImagePreviewActivity).finish()
                Unit
            }
            6 -> {
                val model = value as ImageFolderModel?
                val fragment = target as ImagePreviewNewFragment
                // A null folder model clears the preview to an empty list.
                val images = model?.images ?: emptyList()
                // The index is read before submitting, so the position handed on afterwards is the
                // one current at call time.
                val position = fragment.viewModel.currentIndex
                // onImagesSubmitted is deferred to the callback passed along with the new list.
                fragment.previewAdapter.submitList(images) {
                    fragment.onImagesSubmitted(position, images)
                }
                Unit
            }
            7 -> {
                val videos = value as ArrayList<*>?
                val activity = target as VideoSelectorActivity
                // The loading view is hidden even when nothing came back. A null or empty result
                // leaves the adapter's current videos untouched.
                activity.binding.loadingView.visibility = View.GONE
                if (videos != null && !videos.isEmpty()) {
                    activity.videoAdapter.updateVideos(videos)
                }
                Unit
            }
            // Registers the captured listener on the player passed in.
            8 -> { (value as YouTubePlayer).addListener(target as YouTubePlayerListener); Unit }
            9 -> {
                val item = value as String
                val dialog = target as BottomListDialog
                // The selection callback runs first and is skipped if unset.
                // dismissAllowingStateLoss lets the dismiss go through even after the host has
                // saved its state.
                dialog.onItemSelected?.invoke(item)
                dialog.dismissAllowingStateLoss()
                Unit
            }
            10 -> {
                val index = value as Int
                val config = target as ResourceConfig
                // Returns a label of the form "name: url". The index must be valid in both lists,
                // or this throws IndexOutOfBoundsException.
                config.resourceConfigurations[index] + ": " + config.pageResources[index].url
            }
            11 -> {
                // Exposure tracking for album columns: the value is a list of adapter positions,
                // and a null list tracks nothing.
                val positions = value as List<*>?
                val albumAdapter = target as AlbumAdapter
                if (positions != null) {
                    for (number in positions) {
                        var position = (number as Number).toInt()
                        // Positions outside the adapter data are skipped without error.
                        if (position >= 0 && position < albumAdapter.data.size) {
                            val item = albumAdapter.data[position] as AlbumResultModel.Data.AlbumItem
                            val pageConfig = PageConfig(albumAdapter.pageType, albumAdapter.sourceLocation)
                            val postInfo = item.postInfo
                            val postId = LinkManager.getPostId(postInfo?.threadLink) ?: ""
                            val title = item.title
                            val id = item.id
                            val linkTitle = postInfo?.linkTitle ?: ""
                            val threadLink = postInfo?.threadLink ?: ""
                            val buttonName = item.displayOrder.toString()
                            // Items whose page config TrackEvents does not have are not reported.
                            if (!TrackEvents.hasPageConfig(pageConfig)) {
                                continue
                            }
                            pageConfig.openPage = "colums"
                            // Sequence is 1-based: adapter position 0 is sent as 1, both as the
                            // spm suffix and as the sequence field.
                            position++
                            val params = EventParams(25)
                            params.put(pageConfig.pageType, "page_type")
                            params.put(pageConfig.sourceLocation, "source_location")
                            params.put(pageConfig.openPage, "open_page")
                            params.put("theme", "module_name")
                            params.put(buttonName, "button_name")
                            TrackUtils.putSpm(params, "1222.79.1.1.42467", position.toString())
                            params.put(position, "sequence")
                            params.put(threadLink, "open_url")
                            params.put(title, "column_title")
                            params.put(id, "column_id")
                            params.put(postId, "post_id")
                            params.put(linkTitle, "post_title")
                            TrackUtils.track("expose", params.build())
                        }
                    }
                }
                // Always returns true, whether or not anything was tracked.
                true
            }
            12 -> {
                val index = value as Int
                val settings = target as AppSettings
                // Same label shape as type 10, with the URL taken from getItemData; the same index
                // limits apply.
                settings.resourceConfigurations[index] + ": " + settings.getItemData(index).url
            }
            13 -> {
                val data = value as PendingDynamicLinkData?
                @Suppress("UNCHECKED_CAST")
                val callback = target as (String) -> Any?
                val uri = data?.link
                // Missing link data or a missing link becomes an empty string, so the callback is
                // always invoked.
                val link = uri?.toString() ?: ""
                callback.invoke(link)
                LogUtil.d("FirebaseDynamicLinkUtil", "monitorDynamicLink: onSuccess:$uri")
                Unit
            }
            14 -> {
                val headlinesView = target as HeadlinesXwdView
                // Forwards the view's current filter id to the more-click listener, if one is set.
                headlinesView.onMoreClickListener?.invoke(headlinesView.displayFilterId)
                Unit
            }
            // Delegates to the pending action and returns its result.
            15 -> (target as PendingAction).invoke()
            else -> {
                // Default branch: the same growth toast, reached through the recommend-user
                // adapter's activity. Any type not listed above lands here.
                val countValue = value as Int
                val userAdapter = target as RecommendUserAdapter
                if (countValue > 0) {
                    val activity = userAdapter.activity
                    activity.toast(
                        HomepageHelpers.concatWithInt(
                            countValue,
                            activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                            activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                        )
                    )
                }
                Unit
            }
        }
    }
}
