/*
 * Handles the result of a like or follow toggle for the screen picked by switch: HeadlinesFragment
 * (0), UserInfoHeadProvider (1), DiscoverListAdapter (2), PostDetailItemProvider (3) and
 * RecommendUserAdapter (any other value). The untyped item, owner and host fields are cast inside
 * each branch, so the constructor used and the argument types must match the switch value or a
 * ClassCastException follows. Like branches log a like or unlike and call taskFinish only on a new
 * like. Follow branches flip follow_status, refresh the row and call taskFinish only on a new
 * follow.
 */
package com.mi.global.bbslib.headlines.ui

import app.talvozo.TrackEvents
import app.ui.callbacks.ActionCallback
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.Author
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendUserListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.ui.CommonActivityCallback
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsEvents
import com.mi.global.bbslib.commonbiz.threadToRecord
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.UserInfoHeadProvider
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.adapter.provider.TaskCallback
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import models.PageConfig
import ui.callbacks.SwitchCallback
import app.discover.list.RecommendUserAdapter

// Shared like/follow result handler; the switch selects which screen's handling runs.
internal class HeadlinesActionLambda :
        Function0<Unit> {

    /**
     * Values 0 to 3 each have their own branch; every other value falls to the recommended-user
     * handling.
     */
    private val switch: Int
    /**
     * Read as the state before the tap: false logs "post-like" or sets follow_status true, true
     * logs "post-cllike" or sets it false.
     */
    private val isLiked: Boolean
    private val item: Any
    private val owner: Any
    /**
     * Holds a BaseViewHolder or an activity depending on the constructor; branches 1 and default
     * need a holder, branches 0, 2 and 3 an activity.
     */
    private val host: Any

    constructor(switch: Int, holder: BaseViewHolder, item: Any, owner: Any, isLiked: Boolean) {
        this.switch = switch
        this.item = item
        this.isLiked = isLiked
        this.owner = owner
        this.host = holder
    }

    constructor(isLiked: Boolean, item: Any, owner: Any, activity: CommonBaseActivity, switch: Int) {
        this.switch = switch
        this.isLiked = isLiked
        this.item = item
        this.owner = owner
        this.host = activity
    }

    override fun invoke() {
        when (switch) {
            0 -> {
                // Here item is the fragment and owner the thread, the reverse of the
                // data-then-container order used by the other branches.
                val headlinesFragment = item as HeadlinesFragment
                val thread = owner as HeadlinesModel.Data.Thread
                if (!isLiked) {
                    // The last argument is 0 here, while the list branches pass record.index.
                    TrackEvents.trackInteraction(PageConfig(headlinesFragment.currentPage, headlinesFragment.sourceLocationPage), "post-like", thread.aid, thread.author.author_id, 0)
                    AnalyticsEvents.trackLikePost(thread.threadToRecord())
                    val commonBaseActivity = host as CommonBaseActivity
                    commonBaseActivity.taskFinish(4, { ActionCallback(2, commonBaseActivity, headlinesFragment)(it) })
                } else {
                    TrackEvents.trackInteraction(PageConfig(headlinesFragment.currentPage, headlinesFragment.sourceLocationPage), "post-cllike", thread.aid, thread.author.author_id, 0)
                }
            }
            1 -> {
                val data = item as ShortContentDetailModel.Data
                val provider = owner as UserInfoHeadProvider
                val holder = host as BaseViewHolder
                // author must be non-null; the !! throws before any state is changed.
                val author: Author = data.author!!
                // Sets the opposite of the prior state: with isLiked false, follow_status becomes
                // true and the taskFinish below runs.
                author.follow_status = !isLiked
                // Rebinds the row at its layoutPosition so the new follow state is shown.
                provider.adapter.notifyItemChanged(holder.layoutPosition)
                val activity = provider.activity
                activity.onFollowUserStatusChanged()
                if (!isLiked) {
                    activity.taskFinish(11, { SwitchCallback(provider, 24)(it) })
                }
            }
            2 -> {
                val record = item as DiscoverListModel.Data.Record
                val adapter = owner as DiscoverListAdapter
                if (!isLiked) {
                    AnalyticsEvents.trackLikePost(record)
                    // author_id falls back to an empty string when the record has no author.
                    TrackEvents.trackInteraction(PageConfig(adapter.currentPage, adapter.sourceLocationPage), "post-like", record.aid, record.author?.author_id ?: "", record.index)
                    val activity = host as CommonBaseActivity
                    activity.taskFinish(4, { CommonActivityCallback(activity, 18)(it) })
                } else {
                    TrackEvents.trackInteraction(PageConfig(adapter.currentPage, adapter.sourceLocationPage), "post-cllike", record.aid, record.author?.author_id ?: "", record.index)
                }
            }
            3 -> {
                val record = item as DiscoverListModel.Data.Record
                val provider = owner as PostDetailItemProvider
                if (!isLiked) {
                    AnalyticsEvents.trackLikePost(record)
                    TrackEvents.trackInteraction(PageConfig(provider.currentPage, provider.sourceLocationPage), "post-like", record.aid, record.author?.author_id ?: "", record.index)
                    // This cast needs a PostDetailActivity, narrower than the CommonBaseActivity
                    // that branches 0 and 2 accept.
                    val activity: CommonBaseActivity = host as PostDetailActivity
                    activity.taskFinish(4, TaskCallback(activity, 2))
                } else {
                    TrackEvents.trackInteraction(PageConfig(provider.currentPage, provider.sourceLocationPage), "post-cllike", record.aid, record.author?.author_id ?: "", record.index)
                }
            }
            else -> {
                val data = item as MIUIRecommendUserListModel.Data
                val adapter = owner as RecommendUserAdapter
                val holder = host as BaseViewHolder
                data.follow_status = !isLiked
                // Passes data as a payload, so the adapter can apply a partial update to the row
                // at its binding-adapter position.
                adapter.notifyItemChanged(holder.bindingAdapterPosition, data)
                if (!isLiked) {
                    adapter.activity.taskFinish(11, TaskCallback(adapter, 16))
                }
            }
        }

    }
}
