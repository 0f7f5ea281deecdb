package com.mi.global.bbslib.discover.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemChildClickListener
import com.chad.library.adapter.base2.listener.OnItemClickListener
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.model.ActivityListModel.Data.ActivityItem
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.postdetail.vm.ActivityViewModel
import com.mi.global.bbslib.postdetail.vm.LoadActivityListCoroutine

/**
 * The events list's listeners (ActivityMainFragment): load-more asks the fragment's view model for
 * the next page; a tap on an event opens its page, the activity link of its id (/<region>/activity/<id>), as
 * LinkManager opens such a link.
 */
class ActivityListListener(private val fragment: ActivityMainFragment) :
    OnLoadMoreListener, OnItemClickListener, OnItemChildClickListener {

    /** The same view model the fragment holds (by viewModels()). */
    private val viewModel: ActivityViewModel
        get() = ViewModelProvider(fragment)[ActivityViewModel::class.java]

    override fun onLoadMore() {
        val viewModel = viewModel
        viewModel.activityPage++
        viewModel.launchWithLoading(LoadActivityListCoroutine(viewModel, null))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as? ActivityItem ?: return
        val link = "https://new.c.mi.com/${LocaleHelper.locale}/activity/${item.activityId}"
        LinkManager.openLink(fragment.requireActivity(), link, fragment.currentPage, false)
    }

    /** The row's more button (list_item_more) reports the event (ActivityItemAction kind 1). */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as? ActivityItem ?: return
        fragment.buildPostcard("/post/report").withLong("activityId", item.id.toLong()).navigation()
    }
}
