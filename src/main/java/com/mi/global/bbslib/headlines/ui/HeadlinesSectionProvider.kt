/*
 * Two-argument callback for the headlines list, whose kind selects what a click does on
 * HeadlinesFragment. Kind 0 loads a discover record's post. Kind 1 opens a thread, either in its
 * region or as a post detail with a tracked click. Kind 2 puts a thread action behind login. Kind
 * 3 builds a MoreDialog for the thread. Any other kind trims trailing list sections once no
 * content is left. Kinds 1 to 3 first store the thread, its adapter item and its aid on the
 * fragment, and later callbacks such as PostStateCallback read that shared state. Arguments arrive
 * untyped and are cast per kind, so a mismatched pair throws ClassCastException.
 */
package com.mi.global.bbslib.headlines.ui

import android.os.Bundle
import com.mi.global.bbslib.commonbiz.utils.RegionLinks
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.ui.ActionTask
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.commonbiz.RecordConverter
import analytics.EventParams
import models.PageConfig
import app.talvozo.TrackEvents
import app.talvozo.PageRegistry
import forum.adapter.ClickListenerAction
import headlines.adapter.HeadlinesItemView
import java.util.ArrayList
import android.view.View
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources

class HeadlinesSectionProvider(
    val fragment: HeadlinesFragment,
    val kind: Int,
) : (Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                // record click: remember its aid and load the post
                val item = p1 as com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record
                // The position is cast only to check its type; this kind does not use it.
                p2 as Int
                // selectedAid keeps the record's aid on the fragment; the post is then requested
                // with the CSRF token from UserCache.
                fragment.selectedAid = item.aid
                fragment.headlinesViewModel.loadPost(
                    item.aid,
                    com.mi.global.bbslib.commonbiz.utils.UserCache.getCsrfToken()
                )
            }

            1 -> {
                // item click: open the region link if the thread has one, else the post detail
                val item = p1 as com.mi.global.bbslib.commonbiz.model.HeadlinesModel.Data.Thread
                val adapterItem = p2 as HeadlinesItemView
                fragment.currentThread = item
                fragment.currentThreadAdapterItem = adapterItem
                fragment.selectedAid = item.aid
                val regionCode = RegionLinks.regionCode(item.region_info)
                val regionId = RegionLinks.regionName(item.region_info)
                // Both the region code and the region name must be non-blank to open the region
                // link; if either is missing, the thread opens in post detail.
                if (!regionId.isNullOrBlank() && !regionCode.isNullOrBlank()) {
                    RegionLinks.openInRegion(
                        fragment.requireActivity(), regionCode, regionId, item.region_info?.link
                    )
                } else {
                    // The detail screen's callbacks are assigned on the class rather than an
                    // instance, so each click replaces the previous ones. deleteThreadCallback
                    // gets the thread-first PostStateCallback, which refreshes the current
                    // section.
                    PostDetailActivity.thumbCommentCallback = ThreadUpdateCallback(fragment, item, adapterItem)
                    PostDetailActivity.deleteThreadCallback = PostStateCallback(item, fragment)
                    val aid = item.aid
                    val threadIndex = item.index
                    // Theme items and all other items log different click events. The theme branch
                    // skips excluded pages, while the other branch needs a page config that
                    // TrackEvents knows.
                    if (adapterItem == HeadlinesItemView.THEME) {
                        val config = PageConfig(
                            fragment.currentPage,
                            fragment.sourceLocationPage
                        )
                        if (!PageRegistry.isExcludedPage(config)) {
                            val event = EventParams(25)
                            event.put(config.currentPage, "page_type")
                            event.put(config.sourceLocation, "source_location")
                            event.put(config.openPage, "open_page")
                            event.put("theme", "module_name")
                            event.put("", "button_name")
                            // The position tag uses the one-based index, so index 0 is sent as
                            // "1"; the same number is also put as sequence.
                            AnalyticsTracker.addTipParams(
                                event, "1222.1.17.1.35461",
                                (threadIndex + 1).toString()
                            )
                            event.put(threadIndex + 1, "sequence")
                            AnalyticsTracker.addThreadParams(event, item)
                            AnalyticsTracker.trackEvent("click", event.toJson())
                        }
                    } else {
                        val config = PageConfig(
                            fragment.currentPage,
                            fragment.sourceLocationPage
                        )
                        if (TrackEvents.hasPageConfig(config)) {
                            // openPage is set to post before it is copied into the event.
                            config.openPage = "post"
                            val event = EventParams(25)
                            event.put(config.currentPage, "page_type")
                            event.put(config.sourceLocation, "source_location")
                            event.put(config.openPage, "open_page")
                            event.put("feature", "module_name")
                            event.put("", "button_name")
                            // The thread is converted to a record to read its board and topics.
                            // Only the first board is reported, and boardId stays 0 when there is
                            // no board.
                            val record = RecordConverter.threadToRecord(item)
                            var boardId = 0
                            var boardTitle: String? = null
                            if (record.board != null && record.board!!.isNotEmpty()) {
                                boardId = record.board!![0].board_id
                                boardTitle = record.board!![0].board_name
                            }
                            val topicIds = StringBuilder()
                            val topicTitles = StringBuilder()
                            val ids = ArrayList<Int>()
                            val titles = ArrayList<String>()
                            // All topic ids are joined with semicolons, so topics 3 and 7 give
                            // "3;7". Blank titles are skipped, so the titles can have fewer
                            // entries than the ids.
                            if (record.topics != null && record.topics!!.isNotEmpty()) {
                                for (topic in record.topics!!) {
                                    ids.add(topic.topic_id)
                                    val title = topic.topic_name
                                    if (!title.isNullOrBlank()) titles.add(title)
                                }
                                ids.joinTo(topicIds, ";")
                                if (titles.isNotEmpty()) titles.joinTo(topicTitles, ";")
                            }
                            // sequence and post_id are taken from the record here and are put
                            // again below from the thread itself.
                            event.put(record.index + 1, "sequence")
                            event.put(record.aid, "post_id")
                            if (!record.title.isNullOrEmpty()) {
                                event.put(record.title, "post_title")
                            }
                            event.put(boardId, "subforum_id")
                            if (!boardTitle.isNullOrBlank()) {
                                event.put(boardTitle, "subforum_title")
                            }
                            event.put(topicIds.toString(), "topic_id")
                            if (topicTitles.isNotBlank()) {
                                event.put(topicTitles.toString(), "topic_title")
                            }
                            AnalyticsTracker.addTipParams(
                                event,
                                "1222.1.2.1.28119",
                                (threadIndex + 1).toString()
                            )
                            event.put(threadIndex + 1, "sequence")
                            event.put(item.aid, "post_id")
                            AnalyticsTracker.trackEvent("click", event.toJson())
                        }
                    }
                    Bundle().putLong("aid", aid)
                    // Navigation goes by route, with isFirstPage false, the fragment's current
                    // page as sourceLocation and the thread's aid. It runs whether or not the
                    // event was tracked.
                    HomepageHelpers.buildPostcard(
                        "/post/postDetail",
                        "isFirstPage", false,
                        "sourceLocation", fragment.currentPage
                    ).withLong("aid", aid).navigation()
                }
            }

            2 -> {
                // require login before acting on the thread
                val item = p1 as com.mi.global.bbslib.commonbiz.model.HeadlinesModel.Data.Thread
                val adapterItem = p2 as HeadlinesItemView
                fragment.currentThread = item
                fragment.currentThreadAdapterItem = adapterItem
                fragment.selectedAid = item.aid
                // If the activity is not a CommonBaseActivity, the ?. call below skips everything:
                // no login prompt and no action.
                val baseActivity = fragment.requireActivity() as? com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
                // mustLogin gets a lambda that builds and runs HeadlinesActionFunction with kind 1
                // for this thread.
                baseActivity?.mustLogin({ HeadlinesActionFunction(item, fragment, adapterItem, baseActivity, 1)() })
            }

            3 -> {
                // more click: open MoreDialog for the thread
                val item = p1 as com.mi.global.bbslib.commonbiz.model.HeadlinesModel.Data.Thread
                val adapterItem = p2 as HeadlinesItemView
                fragment.currentThread = item
                fragment.currentThreadAdapterItem = adapterItem
                fragment.selectedAid = item.aid
                // pendingThread is kept as well as the current-thread fields before the dialog
                // opens.
                fragment.pendingThread = item
                // With no attached activity the handler returns at once, after the fragment fields
                // above have already been updated.
                val activity = fragment.activity ?: return Unit
                // country is the region only when it differs from LocaleHelper.locale. It compares
                // the region as given, while countryName below compares its lowercase form.
                var country: String? = item.region_info?.region?.let { region ->
                    if (region != LocaleHelper.locale) region else null
                }
                var countryName: String? = null
                item.region_info?.region?.lowercase()?.let { countryCode ->
                    if (!countryCode.isNullOrBlank() && LocaleHelper.locale != countryCode) {
                        countryName = LocaleHelper.getCountryName(countryCode)
                    }
                }
                val dialog = com.mi.global.bbslib.postdetail.view.MoreDialog(
                    fragment.currentPage,
                    fragment.sourceLocationPage
                )
                dialog.aid = item.aid
                // The suppress, unsuppress and report entries hand on startTime as the thread's aid.
                dialog.startTime = item.aid
                dialog.parseData(item)
                // Stamping is offered only when country is null or blank, that is, when the region
                // matches the current locale or is absent.
                val canStamp = country.isNullOrBlank()
                dialog.updateMenu(item.announce_type, canStamp)
                dialog.onLoginCallback = { PostStateCallback(fragment, item)() }
                // ActionTask gets both country values, the fragment, the thread and the activity,
                // with kind 1.
                dialog.onSuccessCallback = ActionTask(countryName, country, fragment, item, activity, 1)
                dialog.onShareCallback = { p1, p2 -> ClickListenerAction(5, item, fragment)(p1, p2) }
                // HeadlinesCallback kinds 11-13: pin, unpin, and the stamp (a replacing one asks first).
                dialog.onHideClick = { aid -> (aid as Long?)?.let { fragment.headlinesViewModel.setContentPinned(it, true) } }
                dialog.onEditClick = { aid -> (aid as Long?)?.let { fragment.headlinesViewModel.setContentPinned(it, false) } }
                dialog.onStampClick = { stamp -> (stamp as StampData?)?.let { data ->
                    fragment.currentStamp = data
                    val setStamp = View.OnClickListener { fragment.headlinesViewModel.setContentStatus(data.stampId, data.aid) }
                    // setStamp is the listener passed for the dialog's stamp button. Without
                    // replacement it runs at once with a null view, which its lambda never reads.
                    if (data.isReplace == true) {
                        CommonDialog(activity, StyleResources.cuShareDialogStyle).showConfirmDialog(
                            activity.getString(StringResourceIds.str_stamp_dialog_content), activity.getString(StringResourceIds.str_stamp_dialog_title),
                            true, StringResourceIds.str_cancel, StringResourceIds.str_stamp_dialog_stamp, null, setStamp)
                    } else {
                        setStamp.onClick(null)
                    }
                } }
                // The dialog is shown on the activity's fragment manager under the tag moreDialog.
                dialog.show(fragment.requireActivity().supportFragmentManager, "moreDialog")
            }

            else -> {
                // with no content items left, drop the trailing sections
                p1 as com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record
                // The casts only check the argument types; nothing else reads the record or the
                // position.
                p2 as Int
                val emptyContent = !fragment.adapter.hasContentItems()
                if (emptyContent) {
                    fragment.adapter.removeRecommendTitle()
                    fragment.adapter.removePopularForum()
                    fragment.adapter.removeGoToDiscoverEnd()
                }
            }
        }
        // Every branch returns Unit; kind 3 can also return Unit early when there is no activity.
        return Unit
    }
}
