/*
 * Reacts to a feed record event from the forum detail pager, with kind choosing the action. Kind 0
 * stores the record's aid on the fragment and asks the forum view model to edit it with the cached
 * CSRF token. Kind 1 reports an exposure and any other kind reports a feed card event, both only
 * while hasXfcFlag is set.
 */
package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import models.PageConfig
import app.talvozo.ExposeTracker
import app.talvozo.TrackEvents

internal class ForumDetailRecordHandler(
    private val fragment: ForumDetailViewPagerFragment, private val kind: Int
): ((DiscoverListModel.Data.Record, Int) ->
Unit) {
    override fun invoke(record: DiscoverListModel.Data.Record, index: Int) {
         when(kind) {
            0 -> {
                fragment.lastAid = record.aid
                fragment.forumViewModel.editContent(record.aid, UserCache.getCsrfToken())
            }
            1 -> {
                if (fragment.hasXfcFlag) {
                    // PageConfig is built on each call, so it carries the fragment's page values
                    // at that moment.
                    ExposeTracker.exposeFeedRecord(
                        PageConfig(fragment.currentPage, fragment.sourceLocationPage),
                        index, fragment.detailViewModel.xfcId, record)
                }
            }
            else -> {
                if (fragment.hasXfcFlag) {
                    TrackEvents.trackFeedCard(
                        PageConfig(fragment.currentPage, fragment.sourceLocationPage),
                        index, fragment.detailViewModel.xfcId, record
                    )
                }
            }
        }
    }
}
