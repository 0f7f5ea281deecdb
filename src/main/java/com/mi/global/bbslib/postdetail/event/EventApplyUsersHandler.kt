/*
 * Wires the applicant list of an event into a OneAdapter and reacts to its results and paging,
 * with one class handling every role by its type code. Setup adds the user item module plus
 * emptiness and paging modules, and the paging module's load-more callback is another instance of
 * this class with type 2. Results and paging work on the activity's shared adapter, refresh layout
 * and view model.
 */
package com.mi.global.bbslib.postdetail.event

import app.res3.LayoutIds
import com.idanatz.oneadapter.OneAdapter
import com.idanatz.oneadapter.external.modules.EmptinessModule
import com.idanatz.oneadapter.external.modules.PagingModule
import com.mi.global.bbslib.commonbiz.model.EventUsersListModel

/**
 * Callbacks of [EventApplyUsersActivity]; [type] selects adapter setup (0),
 * list result handling (1) or loading the next page (any other value).
 */
class EventApplyUsersHandler(
    private val activity: EventApplyUsersActivity,
    private val type: Int
) : kotlin.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> (p1 as OneAdapter.OneAdapterDslBuilder).buildUp(activity)
            1 -> (p1 as EventUsersListModel?).handle(activity)
            else -> (p1 as Int).load(activity)
        }
    }

    private fun OneAdapter.OneAdapterDslBuilder.buildUp(activity: EventApplyUsersActivity) {
        itemModules += activity.UserModule()
        val emptinessModule: EmptinessModule = EventEmptinessModule()
        emptinessModule.config { setLayoutResource(LayoutIds.pd_comment_empty) }
        emptinessModule.onCreate(EventModuleConfigurator(0))
        this.emptinessModule = emptinessModule
        val pagingModule: PagingModule = EventPagingModule()
        pagingModule.config(EventModuleConfigurator(1))
        pagingModule.onLoadMore(EventApplyUsersHandler(activity, 2))
        this.pagingModule = pagingModule
    }

    private fun EventUsersListModel?.handle(activity: EventApplyUsersActivity) {
        activity.refreshLayout.isRefreshing = false
        if (this != null && this.code == 0) {
            // On success with null records neither branch runs, so the adapter keeps its current
            // items.
            data.records?.map { UserItemDiffModel(it) }?.let {
                // Page 1 replaces the list and any later page is appended. For example, 10 records
                // on page 2 after 10 shown gives 20 items.
                if (data.page == 1) {
                    activity.adapter.setItems(it)
                } else {
                    activity.adapter.add(it)
                }
            }
        } else {
            activity.adapter.add(emptyList<Any>())
        }
    }

    private fun Int.load(activity: EventApplyUsersActivity) {
        // The Int receiver is not read. Another page is fetched only while shown items are fewer
        // than the view model's total, so 20 shown of 20 total adds an empty list instead.
        if (activity.adapter.itemCount < activity.viewModel.total) {
            activity.viewModel.load(activity.aid)
        } else {
            activity.adapter.add(emptyList<Any>())
        }
    }
}
