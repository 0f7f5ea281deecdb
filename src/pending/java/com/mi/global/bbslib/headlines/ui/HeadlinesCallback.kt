/*
 * Routes results and UI events back into a HeadlinesFragment, with one branch for each integer
 * kind that is fixed when the callback is built. Each call casts its single argument to the type
 * that its kind expects, then updates the fragment's adapter, views, view models, toasts or
 * tracking. The branches share state kept on the fragment. selectedAid, currentThread and
 * currentThreadAdapterItem name the post being acted on, and currentStamp carries a stamp choice
 * from kind 13 to its result in kind 14. themeConfig holds a configuration stored by the fallback
 * branch until kind 2 applies and clears it. Every kind returns Unit except kind 8, which returns
 * a Boolean.
 */
package com.mi.global.bbslib.headlines.ui

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesHeaderModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesRecommendListModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.model.SuppressResultModel
import com.mi.global.bbslib.commonbiz.model.ThemeConfigModel
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.headlines.view.GuideDialog
import com.mi.global.bbslib.headlines.view.GuideView
import com.mi.global.bbslib.headlines.view.HeadlinesCollectionsView
import com.mi.global.bbslib.headlines.view.HeadlinesMoreFeatureView
import com.mi.global.bbslib.headlines.view.HeadlinesSpecialTopicsView
import com.mi.global.bbslib.headlines.view.HeadlinesTopicsView
import com.mi.global.bbslib.headlines.view.HeadlinesXwdView
import com.tencent.mmkv.MMKV
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import models.PageConfig
import app.talvozo.TalvoZo
import app.talvozo.TrackEvents

/**
 * A function object bound to one fragment and one kind, so several instances with different kinds
 * can be handed out as separate listeners over the same fragment.
 */
class HeadlinesCallback(val fragment: HeadlinesFragment, val kind: Int) : (Any?) -> Any? {
    /**
     * The param type depends entirely on kind; a value of another type fails at the cast at the
     * top of its branch.
     */
    override fun invoke(param: Any?): Any? {
        // Any kind outside 0 to 19 falls through to the else branch, which expects a
        // ThemeConfigModel.
        when (kind) {
            0 -> {
                val isLoading = param as Boolean
                // 0 and 8 are the Android View.VISIBLE and View.GONE values, so true shows the
                // loading view and false removes it from layout.
                fragment.binding!!.loadingView.visibility = if (isLoading) 0 else 8
            }
            1 -> {
                val threadId = param as String
                fragment.dialogLazy.value?.dismiss()
                // An empty or null id skips the theme lookup, but the dialog above is dismissed
                // either way.
                if (!TextUtils.isEmpty(threadId)) {
                    fragment.recommendViewModel.loadThemeConfigByThreadId(threadId, LocaleHelper.APP_LOCALE)
                    fragment.userViewModel.loading.setValue("")
                }
            }
            2 -> {
                val success = param as Boolean
                if (success) {
                    fragment.dialogLazy.value?.dismiss()
                    // A configuration saved earlier by the fallback branch is applied here once;
                    // clearing it afterwards keeps a later success from applying it a second time.
                    val config = fragment.themeConfig
                    if (config != null) {
                        fragment.handleThemeConfig(config)
                        fragment.themeConfig = null
                    }
                }
            }
            3 -> {
                val result = param as BasicModel
                if (result.code == 0) {
                    // The post is removed by selectedAid first, then the section that holds
                    // currentThread is refreshed; the refresh is skipped unless both the thread
                    // and its adapter item are set.
                    fragment.adapter.removeByAid(fragment.selectedAid)
                    if (fragment.currentThread != null && fragment.currentThreadAdapterItem != null) {
                        fragment.adapter.refreshSection(
                            fragment.currentThread!!,
                            fragment.currentThreadAdapterItem!!
                        )
                    }
                    // Failure leaves the adapter untouched and only shows a toast.
                    fragment.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    fragment.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
            // Removes the selected post like kind 3, but shows no toast in either case.
            4 -> {
                val result = param as BasicModel
                if (result.code == 0) {
                    fragment.adapter.removeByAid(fragment.selectedAid)
                    if (fragment.currentThread != null && fragment.currentThreadAdapterItem != null) {
                        fragment.adapter.refreshSection(
                            fragment.currentThread!!,
                            fragment.currentThreadAdapterItem!!
                        )
                    }
                    // When no content rows remain, the title, popular forum and end rows are also
                    // removed, so that a header with nothing under it is not left behind.
                    if (!fragment.adapter.hasContentItems()) {
                        fragment.adapter.removeRecommendTitle()
                        fragment.adapter.removePopularForum()
                        fragment.adapter.removeGoToDiscoverEnd()
                    }
                }
            }
            // Same steps as kind 4, including the cleanup when the last content row is gone.
            5 -> {
                val result = param as BasicModel
                if (result.code == 0) {
                    fragment.adapter.removeByAid(fragment.selectedAid)
                    if (fragment.currentThread != null && fragment.currentThreadAdapterItem != null) {
                        fragment.adapter.refreshSection(
                            fragment.currentThread!!,
                            fragment.currentThreadAdapterItem!!
                        )
                    }
                    if (!fragment.adapter.hasContentItems()) {
                        fragment.adapter.removeRecommendTitle()
                        fragment.adapter.removePopularForum()
                        fragment.adapter.removeGoToDiscoverEnd()
                    }
                }
            }
            6 -> {
                val result = param as BasicModel
                if (result.code == 0) {
                    // The move is tracked with the pending thread's aid, or 0 when none is
                    // pending, and with its author id, which may be null.
                    TrackEvents.trackModifyAction(
                        PageConfig(
                            fragment.currentPage,
                            fragment.sourceLocationPage
                        ),
                        "move",
                        if (fragment.pendingThread != null) fragment.pendingThread!!.aid else 0L,
                        fragment.pendingThread?.author?.author_id
                    )
                    // Shown through ToastUtils with the fragment's context rather than through
                    // fragment.toast as in the other branches.
                    ToastUtils.postToast(fragment.requireContext(), fragment.getString(StringResourceIds.str_the_post_has_been_moved))
                } else {
                    ToastUtils.postToast(fragment.requireContext(), fragment.getString(StringResourceIds.str_request_failed_please_try_again_later))
                }
            }
            7 -> {
                val result = param as SuppressResultModel
                // Success needs a zero code, a non-null result and suppressStatus exactly true; a
                // null suppressStatus counts as failure.
                if (result.code != 0 || result.result == null || result.result!!.suppressStatus != true) {
                    fragment.toast(StringResourceIds.str_can_t_find_this_post)
                } else {
                    // The flat adapter row is marked suppressed with the new score first, then the
                    // current thread object is updated to match and its section is redrawn.
                    fragment.adapter.updateSuppressStatus(fragment.selectedAid, true, result.result?.totalScore)
                    if (fragment.currentThread != null && fragment.currentThreadAdapterItem != null) {
                        // Suppressed is stored as 1 here and as 0 by kind 10.
                        fragment.currentThread!!.suppressStatus = 1
                        if (fragment.currentThread != null) {
                            fragment.currentThread!!.totalScore = result.result?.totalScore
                        }
                        fragment.adapter.updateSection(
                            fragment.currentThread!!,
                            fragment.currentThreadAdapterItem!!
                        )
                    }
                    fragment.toast(StringResourceIds.str_post_suppress)
                    // Tracking runs after the toast and uses currentThread's aid, or 0 when there
                    // is no current thread.
                    TrackEvents.trackModifyAction(
                        PageConfig(
                            fragment.currentPage,
                            fragment.sourceLocationPage
                        ),
                        "suppress",
                        if (fragment.currentThread != null) fragment.currentThread!!.aid else 0L,
                        if (fragment.currentThread != null && fragment.currentThread!!.author != null) fragment.currentThread!!.author!!.author_id else null
                    )
                }
            }
            8 -> {
                val ids = param as List<Long>
                var result = false
                // Ids are forwarded only for a logged-in user; otherwise nothing is sent and false
                // is returned.
                if (fragment.isLoggedIn) {
                    fragment.recommendViewModel.updateRecommendIds(ids)
                    result = true
                }
                // The only branch that returns a value other than Unit.
                return result
            }
            9 -> {
                val index = param as Int
                fragment.userViewModel.photoWallIndex = index
                // The index is stored before the live value is set, so observers that react to
                // "PhotoWall" read the new index.
                fragment.userViewModel.userDataLive.setValue("PhotoWall")
            }
            10 -> {
                val result = param as SuppressResultModel
                // Uses the same success check as kind 7, including suppressStatus being true.
                if (result.code != 0 || result.result == null || result.result!!.suppressStatus != true) {
                    fragment.toast(fragment.getString(StringResourceIds.str_can_t_find_this_post))
                } else {
                    // Clears the suppressed flag on the row, passing the score from the result,
                    // which may be null.
                    fragment.adapter.updateSuppressStatus(fragment.selectedAid, false, result.result?.totalScore)
                    if (fragment.currentThread != null && fragment.currentThreadAdapterItem != null) {
                        // Resets the thread to not suppressed so that the redrawn section matches
                        // the row.
                        fragment.currentThread!!.suppressStatus = 0
                        if (fragment.currentThread != null) {
                            fragment.currentThread!!.totalScore = result.result?.totalScore
                        }
                        fragment.adapter.updateSection(
                            fragment.currentThread!!,
                            fragment.currentThreadAdapterItem!!
                        )
                    }
                    TrackEvents.trackModifyAction(
                        PageConfig(
                            fragment.currentPage,
                            fragment.sourceLocationPage
                        ),
                        "unsuppress",
                        if (fragment.currentThread != null) fragment.currentThread!!.aid else 0L,
                        if (fragment.currentThread != null && fragment.currentThread!!.author != null) fragment.currentThread!!.author!!.author_id else null
                    )
                    fragment.toast(fragment.getString(StringResourceIds.str_post_unsuppress))
                }
            }
            11 -> {
                val aid = param as Long?
                if (aid != null) {
                    // A null aid is ignored; any other value asks the view model to pin that
                    // content.
                    fragment.headlinesViewModel.setContentPinned(aid.toLong(), true)
                }
            }
            12 -> {
                val aid = param as Long?
                if (aid != null) {
                    // Mirror of kind 11 with pinned set to false.
                    fragment.headlinesViewModel.setContentPinned(aid.toLong(), false)
                }
            }
            13 -> {
                val stampData = param as StampData
                // Stored before any request, so that kind 14 can read which stamp was chosen when
                // the result arrives.
                fragment.currentStamp = stampData
                // Replacing an existing stamp first asks for confirmation; a first stamp is sent
                // straight away.
                if (stampData.isReplace == true) {
                    val activity = fragment.requireActivity()
                    // Only the confirm button sends the request; the cancel action does nothing,
                    // and currentStamp stays set.
                    val onConfirm = { fragment.headlinesViewModel.setContentStatus(stampData.stampId, stampData.aid) }
                    val title = activity.getString(StringResourceIds.str_stamp_dialog_title)
                    val content = activity.getString(StringResourceIds.str_stamp_dialog_content)
                    val dialog = CommonDialog(activity, StyleResources.cuShareDialogStyle)
                    dialog.showConfirmDialog(
                        SpannableStringBuilder(content),
                        title,
                        true,
                        StringResourceIds.str_cancel,
                        StringResourceIds.str_stamp_dialog_stamp,
                        { },
                        { onConfirm() }
                    )
                } else {
                    fragment.headlinesViewModel.setContentStatus(stampData.stampId, stampData.aid)
                }
            }
            14 -> {
                val result = param as BasicModel
                if (result.code == 0) {
                    // With no stored stamp, a successful result updates nothing and shows no
                    // toast.
                    val stampData = fragment.currentStamp
                    if (stampData != null) {
                        if (stampData.isReplace == true) {
                            fragment.toast(StringResourceIds.str_stamp_replace_success)
                        } else {
                            fragment.toast(StringResourceIds.str_stamp_successd)
                        }
                        if (fragment.currentThread != null && fragment.currentThreadAdapterItem != null) {
                            // The stamp is applied to the thread data before updateSection, so the
                            // redrawn section shows it.
                            fragment.adapter.applyStamp(fragment.currentThread, stampData)
                            fragment.adapter.updateSection(
                                fragment.currentThread!!,
                                fragment.currentThreadAdapterItem!!
                            )
                        }
                        // The tracked action name comes from the stamp itself, not a fixed string
                        // as in the other tracking calls.
                        val stampKey = TalvoZo.getStampKey(stampData)
                        TrackEvents.trackModifyAction(
                            PageConfig(
                                fragment.currentPage,
                                fragment.sourceLocationPage
                            ),
                            stampKey,
                            if (fragment.currentThread != null) fragment.currentThread!!.aid else 0L,
                            if (fragment.currentThread != null && fragment.currentThread!!.author != null) fragment.currentThread!!.author!!.author_id else null
                        )
                    }
                } else {
                    // On failure currentStamp is kept, so a later success result would still apply
                    // it.
                    fragment.toast(StringResourceIds.str_request_failed_please_try_again_later)
                }
            }
            15 -> {
                val pageName = param as String?
                fragment.sourceLocationPage = pageName
                val headlinesFeedAdapter = fragment.adapter
                // The adapter keeps the page name for items bound later, while the loop below
                // updates views already on screen.
                headlinesFeedAdapter.sourceLocation = pageName!!
                val recyclerView = headlinesFeedAdapter.recyclerView
                // Without a LinearLayoutManager, only the stored values change.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // Walks every position from first to last visible inclusive; for example,
                    // first 3 and last 6 visits 3, 4, 5 and 6.
                    if (firstCompletelyVisibleItemPosition <= lastCompletelyVisibleItemPosition) {
                        var i = firstCompletelyVisibleItemPosition
                        while (true) {
                            val findViewByPosition = layoutManager.findViewByPosition(i)
                            // Positions without a laid-out view, and views of other types, are
                            // skipped.
                            if (findViewByPosition != null) {
                                if (findViewByPosition is HeadlinesXwdView) {
                                    findViewByPosition.sourceLocation = pageName
                                } else if (findViewByPosition is HeadlinesCollectionsView) {
                                    findViewByPosition.sourceLocation = pageName
                                } else if (findViewByPosition is HeadlinesSpecialTopicsView) {
                                    findViewByPosition.mSourceLocation = pageName
                                } else if (findViewByPosition is HeadlinesMoreFeatureView) {
                                    findViewByPosition.mSourceLocation = pageName
                                } else if (findViewByPosition is HeadlinesTopicsView) {
                                    findViewByPosition.mSourceLocation = pageName
                                }
                            }
                            // Leaving at the last visible position ends the branch early with the
                            // same Unit result as the rest.
                            if (i == lastCompletelyVisibleItemPosition) {
                                return Unit
                            }
                            i++
                        }
                    }
                }
            }
            16 -> {
                val targetPage = param as String
                if (targetPage == fragment.currentPage) {
                    // The banner's exposure is reset only when the target page is the fragment's
                    // own page.
                    fragment.adapter.bannerView?.resetExposure()
                }
                val headlinesFeedAdapter = fragment.adapter
                // Each section view gets exposure enabled when the pages match and disabled
                // otherwise, so sections off the shown page stop reporting.
                val enable = targetPage == fragment.currentPage
                headlinesFeedAdapter.featureView?.let {
                    it.exposureEnabled = enable
                    if (enable) {
                        // Clearing the exposed positions on enable lets items already counted be
                        // counted again after returning to this page.
                        it.exposedPositions.clear()
                    }
                }
                headlinesFeedAdapter.moreFeatureView?.let {
                    it.exposureEnabled = enable
                    it.exposureListener?.setEnableExposure(enable)
                    if (enable) {
                        it.exposedPositions.clear()
                        // For the sections with a listener, refresh and setInitData(true) run only
                        // when enabling, after their positions are cleared.
                        it.exposureListener?.refresh()
                        it.exposureListener?.setInitData(true)
                    }
                }
                headlinesFeedAdapter.topicsView?.let {
                    it.exposeEnabled = enable
                    if (enable) {
                        it.exposedPositions.clear()
                    }
                }
                headlinesFeedAdapter.specialTopicsView?.let {
                    it.exposureEnabled = enable
                    it.exposureListener?.setEnableExposure(enable)
                    if (enable) {
                        it.exposedPositions.clear()
                        it.exposureListener?.refresh()
                        it.exposureListener?.setInitData(true)
                    }
                }
                headlinesFeedAdapter.collectionsView?.let {
                    it.exposureEnabled = enable
                    it.exposureListener?.setEnableExposure(enable)
                    if (enable) {
                        // The collections view tracks exposed ids rather than positions.
                        it.exposedIds.clear()
                        it.exposureListener?.refresh()
                        it.exposureListener?.setInitData(true)
                    }
                }
                // The adapter-level listener is enabled or disabled like the rest and refreshed
                // only on enable.
                headlinesFeedAdapter.exposureListener2?.let {
                    it.setEnableExposure(enable)
                    if (enable) {
                        it.refresh()
                    }
                }
            }
            17 -> {
                param as Unit
                fragment.adapter.bannerView?.let { bannerView ->
                    val bannerRect = bannerView.bannerLocationRect
                    if (bannerRect != null) {
                        val guideView = GuideView(fragment.requireContext())
                        // The highlighted area is the banner rectangle narrowed on the left and
                        // right by the horizontal inset and widened above and below by the
                        // vertical inset.
                        guideView.setContentLocation(
                            bannerRect.left + DpLazyHolder.guideInsetHorizontal,
                            bannerRect.top - DpLazyHolder.guideInsetVertical,
                            bannerRect.right - DpLazyHolder.guideInsetHorizontal,
                            bannerRect.bottom + DpLazyHolder.guideInsetVertical
                        )
                        guideView.setRadius(DpLazyHolder.guideCornerRadius)
                        // The tips layout is placed below the banner by the offset, using its top
                        // margin.
                        val tipsY = bannerRect.bottom + DpLazyHolder.guideTipsOffset
                        val guideText = LayoutInflater.from(fragment.requireContext())
                            .inflate(HeadlineLayouts.hdl_guide_line, null)
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the tips card spans the
                        // full width and takes its own height.
                        val guideCardLayoutParams = FrameLayout.LayoutParams(-1, -2)
                        guideCardLayoutParams.topMargin = tipsY
                        guideText.layoutParams = guideCardLayoutParams
                        val tipsTextView = guideText.findViewById<CommonTextView>(HeadlineIds.guidelineTips)
                        val layoutParams = tipsTextView.layoutParams
                        // The tips text is limited to 85 percent of the screen width; for example,
                        // 1080 pixels gives 918.
                        layoutParams.width = (getDisplayMetrics(fragment.requireContext()).widthPixels * 0.85).toInt()
                        tipsTextView.layoutParams = layoutParams
                        guideView.addView(guideText)
                        val guideDialog = GuideDialog()
                        guideDialog.guideView = guideView
                        ImageSaveHelper.showDialogSafely(guideDialog, fragment.getChildFragmentManager(), "GuideDialog")
                        // When the guide is dismissed, stopLoop(false) is called on the banner
                        // that exists at that time.
                        guideDialog.onDismissCallback = { fragment.adapter.bannerView?.stopLoop(false) }
                        // The banner loop is stopped while the guide is up, so the highlighted
                        // banner does not change under the cutout.
                        fragment.adapter.bannerView?.stopLoop(true)
                    }
                }
            }
            18 -> {
                val headerData = param as HeadlinesHeaderModel
                val discoverRecords = headerData.recommendListData?.data?.records
                // Only records with audit_status 0 or 2 are kept; statuses 0, 1 and 2 leave the
                // first and third. Missing records give null, not an empty list.
                val resultData = (discoverRecords?.filter {
                    (it.audit_status == 0 || it.audit_status == 2)
                })?.toMutableList()
                // Replaces all adapter data from the header model in one call, before the
                // recommendation load is reported.
                fragment.adapter.clearData(
                    headerData.bannerData,
                    headerData.featureData,
                    headerData.moreFeatureData,
                    headerData.topicsData,
                    headerData.popularForumsData,
                    headerData.albumItemsData,
                    headerData.xwdItemsData,
                    resultData
                )
                // Receives the unfiltered recommendation model, while the adapter got the filtered
                // records.
                fragment.onRecommendLoaded(headerData.recommendListData)
                // The refresh spinner is stopped only if it is running; the layout is then made
                // visible, with 0 meaning View.VISIBLE.
                if (fragment.binding!!.refreshLayout.isRefreshing) {
                    fragment.binding!!.refreshLayout.setRefreshing(false)
                }
                fragment.binding!!.refreshLayout.visibility = 0
                // Announces the finished refresh for accessibility services such as screen
                // readers.
                fragment.binding!!.refreshLayout.announceForAccessibility(fragment.getString(StringResourceIds.str_des_refresh_complete))
            }
            19 -> {
                val recommendData = param as HeadlinesRecommendListModel
                // Records are appended only when the load-more module is loading; otherwise this
                // page is not added to the list.
                if (fragment.adapter.loadMoreModule.isLoading) {
                    fragment.adapter.loadMoreModule.loadMoreComplete()
                    fragment.adapter.appendRecords(recommendData.data?.records)
                }
                // Called whether or not records were appended.
                fragment.onRecommendLoaded(recommendData)
            }
            else -> {
                // Reached for any kind not listed above.
                val themeConfig = param as ThemeConfigModel
                // 没有待展示的更新弹窗时才直接处理主题配置
                if (!MMKV.defaultMMKV().decodeBool("has_update_dialog", false)) {
                    fragment.handleThemeConfig(themeConfig)
                }
                // Saved even when handled at once, so that kind 2 can apply it again after a
                // successful result and then clear it.
                fragment.themeConfig = themeConfig
            }
        }
        // Every branch except kind 8 ends with Unit.
        return Unit
    }
}
