/*
 * Handles three list events for ForumDetailActivity. Tapping a row in the sort popup always logs
 * the choice. Only when the sort type changes does it store the new type, close the popup,
 * resubmit the board action and reload the visible pager fragment. Tapping a like or want-to-go
 * button on an XFC activity row, after a login check, launches a toggle on the activity view
 * model, and load-more asks that view model for more XFC activities.
 */
package com.mi.global.bbslib.forum.ui

import android.view.View
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemChildClickListener
import com.chad.library.adapter.base2.listener.OnItemClickListener
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.model.PostSortModel
import com.mi.global.bbslib.commonbiz.model.XfcActivityListDataModel.XfcActivity
import com.mi.global.bbslib.commonbiz.viewmodel.ToggleActionLambda
import com.mi.global.bbslib.commonbiz.viewmodel.ToggleThumbCoroutine
import app.res3.ViewIds
import com.mi.global.bbslib.commonbiz.ui.CommonForumBaseFragment
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.viewmodel.ActionViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import analytics.EventParams
import app.talvozo.PageRegistry
import app.talvozo.TalvoZo
import app.talvozo.TrackEvents
import forum.adapter.ForumPagerAdapter
import models.PageConfig

class ForumDetailListener(
    val activity: ForumDetailActivity
) : OnLoadMoreListener, OnItemClickListener, OnItemChildClickListener {

    // 顶部排序菜单 点击
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each sort popup row must hold a PostSortModel; any other item type throws here.
        val currentModel = adapter.data[position] as PostSortModel

    // 上报排序点击事件

        val pageConfig = PageConfig(
            activity.currentPage,
            activity.sourceLocationPage
        )
        if (TrackEvents.hasPageConfig(pageConfig)) {
            // The sequence is 1-based, so the first row is sent as 1, and the button label is
            // looked up from that same sequence.
            val sequence = (position + 1).toString()
            val pageIdStr = PageRegistry.getPageId(
                activity.currentPage
            )
            val buttonNameValue = TalvoZo.getSortLabel(sequence)

            val eventParams = EventParams(25)
            eventParams.put(pageConfig.currentPage, "page_type")
            eventParams.put(pageConfig.sourceLocation, "source_location")
            eventParams.put(pageConfig.openPage, "open_page")
            eventParams.put("orderPop", "module_name")
            eventParams.put(buttonNameValue, "button_name")
            AnalyticsTracker.addTipParams(
                eventParams,
                "1222.4.orderPop.0.30329",
                sequence,
                pageIdStr
            )
            // The sequence is also added as its own field just before the event is serialized to
            // JSON.
            AnalyticsTracker.trackEvent("click", eventParams.put(sequence, "sequence").toJson())
        }

    // 页面根据用户选择的排序方式重新加载数据
        val lastType = activity.detailViewModel.sortType.value
        val targetType = currentModel.type

        // Picking the type that is already active skips the reload and only closes the popup; the
        // tracking above has run in both cases.
        if (lastType == null || lastType != targetType) {
            // 刷新弹窗适配器的选中状态
            activity.spinnerPopup.adapter.selectedPosition = position
            activity.spinnerPopup.adapter.notifyDataSetChanged()

            //记录ViewModel最近一次选择的排序方式
            activity.detailViewModel.sortType.value = currentModel.type
            activity.updateSortDescription()

            activity.spinnerPopup.dismiss()
            // Screen readers are told the popup closed, through the name text view.
            activity.binding.nameText.announceForAccessibility(
                activity.getString(StringResourceIds.str_des_popup_closed)
            )

            activity.board?.let {
                // The board action is resubmitted only when a board is loaded; a null board skips
                // it, but the fragment below still reloads.
                activity.boardViewModel
                    .submitAction(it.board_id, activity.isXfc)
            }

            // 只重新加载子页面中当前展示的Fragment
            val adapter = activity.tabAdapterLazy.value as ForumPagerAdapter?
            adapter?.let {
                // This position shadows the tapped row index and is the pager's current page.
                val position = activity.binding.viewPager.currentItem
                val baseFragment =
                    it.fragments[position] as CommonForumBaseFragment

                // Fragments that are not yet added are skipped, so loadData runs only on an
                // attached page.
                if (baseFragment.isAdded) {
                    baseFragment.loadData("", false, true)
                }
            }

        } else {
            activity.spinnerPopup.dismiss()
        }
    }

    // 列表子 Item 点击
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 触发登录校验，校验通过后在 Lambda 内部处理具体业务
        activity.mustLogin {
            // position must still be valid in postAdapter.data and point at an XfcActivity.
            val xfcActivity = activity.postAdapter.data[position] as XfcActivity
            // The tapped row index is stored on the view model before any toggle is launched.
            // Child taps on views other than the two buttons only record the index.
            activity.activityViewModel.selectedIndex = position
            when (view.id) {
                ViewIds.lineaLike ->
                    with(activity.activityViewModel) {
                        // A null isLiked or isWantGo is passed to the toggle as false.
                        launch(ToggleThumbCoroutine(this, xfcActivity.aid, xfcActivity.isLiked ?: false, null))
                    }
                ViewIds.lineaAct ->
                    with(activity.activityViewModel) {
                        launch(ToggleActionLambda(this, xfcActivity.id, xfcActivity.isWantGo ?: false, null))
                    }
            }
        }
    }

    // 加载更多
    override fun onLoadMore() {
        val viewModel = activity.activityViewModel
        // Load-more always requests activities for the activity's current xfcId.
        viewModel.fetchXfcActivities(activity.xfcId)
    }

}
