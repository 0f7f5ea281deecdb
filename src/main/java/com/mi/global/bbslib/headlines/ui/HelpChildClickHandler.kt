/*
 * Handles taps and exposure events on help-list records, with the constructor's type choosing the
 * action: 0 prepares a reply, 1 starts an edit, 2 records an exposure and any other value records
 * a card click. The two arguments arrive untyped and are cast to a record and an Int position, so
 * a wrong argument type throws ClassCastException. The reply and edit paths leave the chosen aid
 * on the fragment for later steps to read.
 */
package com.mi.global.bbslib.headlines.ui

import app.talvozo.ExposeTracker
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.UserCache
import models.PageConfig

class HelpChildClickHandler(private val fragment: HelpChildFragment, private val type: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val record = p1 as DiscoverListModel.Data.Record
        val position = p2 as Int
        when (type) {
            0 -> {
                // commentAid and announceType hold the record's aid and announce_type.
                fragment.selectedRecord = record
                fragment.commentAid = record.aid
                fragment.announceType = record.announce_type
                fragment.selectedAid = record.aid
                // A page tag is built only for a positive aid; for example, aid 42 gives
                // base/locale/post/42/. A zero or negative aid leaves the previous tag in place.
                if (fragment.commentAid > 0) {
                    val baseUrl = if (CommonBaseApplication.TEST) "http://test.community.example" else "https://community.example"
                    fragment.pageTag = String.format("%s/%s/post/%d/", baseUrl, LocaleHelper.locale, fragment.commentAid)
                }
                // The dialog opens only through mustLogin, after every field above has been set.
                fragment.mustLogin { fragment.replyPostDialog.show(null, "") }
            }
            1 -> {
                fragment.selectedAid = record.aid
                fragment.userViewModel.editContent(record.aid, UserCache.getCsrfToken())
            }
            2 -> {
                // Exposure and click tracking both run only when the fragment's isXfc flag is set.
                if (fragment.isXfc) {
                    ExposeTracker.exposeFeedRecord(
                        PageConfig(fragment.currentPage, fragment.sourceLocationPage),
                        position,
                        fragment.xfcId,
                        record
                    )
                }
            }
            else -> {
                if (fragment.isXfc) {
                    TrackEvents.trackFeedCard(
                        PageConfig(fragment.currentPage, fragment.sourceLocationPage),
                        position,
                        fragment.xfcId,
                        record
                    )
                }
            }
        }
    }
}
