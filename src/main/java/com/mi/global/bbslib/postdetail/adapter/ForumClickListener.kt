/*
 * Runs when the follow control on a discover list entry is used: it toggles follow through
 * DiscoverListAdapter and reports tracking. following is the state before the tap. When it is
 * false, the record's author is tracked as followed and taskFinish(11) is called, and any positive
 * growth it returns is shown as a toast. Index 0 also sends a follow or unfollow action event with
 * the adapter's current page and source location; any other index skips that event.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import models.PageConfig
import app.talvozo.TrackEvents
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonui.StringResourceIds

class ForumClickListener(
    val following:Boolean,
    val presenter: DiscoverListAdapter,
    val record: DiscoverListModel.Data.Record?,
    val pageName: String,
    val holder: BaseViewHolder,
    val index: Int
) : () -> Unit {
    /** A finished follow task that earned growth points is told in a toast. */
    private fun showGrowth(growth: Int) {
        // Zero or negative growth shows nothing.
        if (growth > 0) {
            val activity = presenter.activity
            activity.toast(
                HomepageHelpers.growthFinishText(
                    growth,
                    activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                    activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                )
            )
        }
    }

    override fun invoke() {
        when (index) {
            0 -> {
                // following is a constructor value, so toggleFollow cannot change it and both
                // checks below use the state from before the tap.
                val following = following
                if (!following) {
                    DiscoverListAdapter.trackFollowUser(record)
                }
                val holderPos = holder.bindingAdapterPosition
                // Toggles with the pageName given at construction, while the event below uses
                // presenter.currentPage.
                presenter.toggleFollow(pageName)
                val pName = presenter.currentPage
                if (!following) {
                    TrackEvents.trackFollowAction(
                        PageConfig(pName, presenter.sourceLocation),
                        "follow")
                    // Only a new follow calls taskFinish; an unfollow reports no task.
                    presenter.activity.taskFinish(11) { growth -> showGrowth(growth) }
                } else {
                    TrackEvents.trackFollowAction(
                        PageConfig(pName, presenter.sourceLocation),
                        "unfollow")
                }
            }
            else -> {
                val following = following
                if (!following) {
                    DiscoverListAdapter.trackFollowUser(record)
                }
                val holderPos = holder.bindingAdapterPosition
                presenter.toggleFollow(pageName)
                if (!following) {
                    // Same task call as in index 0, but no follow action event is sent on this
                    // path.
                    presenter.activity.taskFinish(11) { growth -> showGrowth(growth) }
                }
            }
        }
    }

}
