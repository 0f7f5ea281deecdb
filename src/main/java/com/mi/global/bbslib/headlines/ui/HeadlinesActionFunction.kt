/*
 * Packs a deferred item action and up to four untyped arguments into a function object, so a click
 * or report handler can run it later with a single invoke call. The caller picks the branch
 * through caseIndex and must put each argument in the slot that branch casts from; a wrong type
 * fails with ClassCastException at invoke time, not at construction. The like branches flip the
 * item's like flag and count locally, refresh the row first, and only then send the request
 * through thumbThread with a callback holding the original flag.
 */
package com.mi.global.bbslib.headlines.ui

import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.RegionLinks
import com.idanatz.oneadapter.internal.holders.Metadata
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.NotificationListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.postdetail.adapter.AsyncActionTask
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.ui.AbsCommentsActivity
import com.mi.global.bbslib.postdetail.ui.CommentActionHandler
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import app.adapter.NotificationListAdapter
import headlines.adapter.HeadlineListAdapter
import headlines.adapter.HeadlinesItemView

// Deferred item actions (report, like, open link, player init), selected by caseIndex.
class HeadlinesActionFunction : () -> Any? {
    val caseIndex: Int
    /**
     * Slot roles differ per branch: branch 1 reads the fragment from primary, while branch 2 reads
     * the record from primary and the activity from payload.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val payload: Any?

    constructor(thread: HeadlinesModel.Data.Thread, headlinesFragment: Any?, headlinesItemView: Any?, commonBaseActivity: CommonBaseActivity, index: Int) {
        // Puts the thread in payload and the activity in tertiary, the slots branches 0, 1 and 7
        // read them from.
        caseIndex = index
        payload = thread
        primary = headlinesFragment
        secondary = headlinesItemView
        tertiary = commonBaseActivity
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, payload: Any?, index: Int) {
        // The caller must order the four values to match the slots the chosen branch casts.
        caseIndex = index
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.payload = payload
    }

    /**
     * Branches 0 to 5 and 7 are matched explicitly; any other index falls to the notification-click
     * branch.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Report a headline thread: with both strings non-blank it opens the thread's
                // region link, otherwise it routes to the report screen.
                val activity = tertiary as HeadLineMoreActivity
                val data = payload as HeadlinesModel.Data.Thread
                val pageFrom = primary as String?
                val context = secondary as String?
                if (!pageFrom.isNullOrBlank() && !context.isNullOrBlank()) {
                    // Here and in branch 5 the secondary slot is passed before the primary slot,
                    // whatever the local names say.
                    RegionLinks.openInRegion(activity, context, pageFrom, (data).region_info?.link)
                } else {
                    val currentPage = activity.getCurrentPage()
                    // The report route gets the activity's current page as sourceLocation and the
                    // thread's aid.
                    HomepageHelpers.buildRoutePostcard(currentPage, "currentPage", "/post/newReport", "isFirstPage", false)
                        .withString("sourceLocation", currentPage)
                        .withLong("aid", data.aid).navigation()
                }
                // Returns Unit so every branch yields a value for the Any? result.
                Unit
            }

            1 -> {
                val data = payload as HeadlinesModel.Data.Thread
                val headlinesFragment = primary as HeadlinesFragment
                val headlinesItemView = secondary as HeadlinesItemView
                val currentActivity = tertiary as CommonBaseActivity
                // Optimistic toggle: flag and count change before the request, e.g. like=false,
                // like_cnt=10 becomes like=true, like_cnt=11.
                val aid = (data).aid
                val originIsLike = (data).like
                (data).like = !originIsLike
                (data).like_cnt += (if (originIsLike) -1 else 1)
                // Refreshes the section from the already updated thread, so the UI shows the new
                // state before thumbThread answers.
                headlinesFragment.adapter.updateSection(data, headlinesItemView)
                // originIsLike is the state before the toggle; the callback receives it with the
                // same fragment, thread and activity.
                currentActivity.thumbThread(aid, originIsLike, HeadlinesActionLambda(originIsLike, headlinesFragment, data, currentActivity, 0))
                Unit
            }

            2 -> {
                // Same toggle for a discover record, with the record in primary and the activity
                // in payload.
                val data = primary as DiscoverListModel.Data.Record
                val aid: Long = data.aid
                val isLike: Boolean = data.like
                data.like = !isLike
                data.like_cnt += if (isLike) -1 else 1
                val adapter = secondary as DiscoverListAdapter
                val holder = tertiary as BaseViewHolder
                val currentActivity = payload as CommonBaseActivity
                // Passes the record as the change payload for this row's refresh.
                adapter.notifyItemChanged(holder.layoutPosition, data)
                currentActivity.thumbThread(
                    aid,
                    isLike,
                    HeadlinesActionLambda(isLike, data, adapter, currentActivity, 2)
                )
                Unit
            }

            3 -> {
                // As branch 2, but the row lives in a PostDetailItemProvider, so the refresh goes
                // through its owning adapter and payload must be a PostDetailActivity.
                val data = primary as DiscoverListModel.Data.Record
                val aid: Long = data.aid
                val isLike: Boolean = data.like
                data.like = !isLike
                data.like_cnt += if (isLike) -1 else 1
                val adapter = secondary as PostDetailItemProvider
                val holder = tertiary as BaseViewHolder
                val currentActivity = payload as PostDetailActivity

                adapter.adapter.notifyItemChanged(holder.layoutPosition, data)
                currentActivity.thumbThread(
                    aid,
                    isLike,
                    HeadlinesActionLambda(isLike, data, adapter, currentActivity, 3)
                )
                Unit
            }
            7 -> {
                // Like toggle for the headline list; unlike branches 2 and 3 the row is refreshed
                // without a payload, and AsyncActionTask also receives the holder.
                val data = payload as HeadlinesModel.Data.Thread
                val adapter = primary as HeadlineListAdapter
                val holder = secondary as BaseViewHolder
                val currentActivity = tertiary as CommonBaseActivity
                val aid: Long = data.aid
                val isLike: Boolean = data.like
                data.like = !isLike
                data.like_cnt += if (isLike) -1 else 1
                adapter.notifyItemChanged(holder.layoutPosition)
                currentActivity.thumbThread(
                    aid,
                    isLike,
                    AsyncActionTask(isLike, adapter, data, holder, currentActivity)
                )
                Unit
            }

            4 -> {
                // Report a comment, with the comment's aid and comment_id and the chosen reason.
                val activity = primary as AbsCommentsActivity
                val commentData = secondary as CommentListModel.Data.CommentItem
                val holder = payload as Metadata
                val reason = tertiary as ContentReasonData
                // The handler is stored as replyGuard before reportContent starts the request.
                activity.commentListViewModel.replyGuard =
                    CommentActionHandler(activity, holder, 3)
                activity.commentListViewModel.reportContent(
                    commentData.aid,
                    commentData.comment_id,
                    reason
                )
                Unit
            }

            5 -> {
                // Report from post detail: with both strings non-blank it opens the short
                // content's region link, otherwise the report route for the activity's aid.
                val activity = tertiary as PostDetailActivity
                val context = primary as String?
                val pageFrom = secondary as String?
                if (!context.isNullOrBlank() && !pageFrom.isNullOrBlank()) {
                    // Payload may be null, in which case a null link is passed on.
                    val shortContentData = payload as ShortContentDetailModel.Data?
                    RegionLinks.openInRegion(activity, pageFrom, context, shortContentData?.region_info?.link)
                } else {
                    activity.buildPostcard("/post/newReport")
                        .withLong("aid", activity.aid).navigation()
                }
                Unit
            }

            else -> {
                // Notification click: records the click at the holder's binding position, then
                // opens a link only when payload is a non-null PostInfo with a non-null link.
                val adapter = primary as NotificationListAdapter
                val item = secondary as NotificationListModel.Data.Item
                val holder = tertiary as BaseViewHolder
                adapter.trackItemClick(item, holder.bindingAdapterPosition)
                (payload as NotificationListModel.Data.PostInfo?)?.link?.let {
                    LinkManager.openLink(adapter.context, it, "notification", false)
                }
            }
        }
    }
}
