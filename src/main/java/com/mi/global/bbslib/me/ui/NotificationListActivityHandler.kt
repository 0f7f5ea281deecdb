/*
 * Observer callbacks for the notification list screen; the index fixed at construction decides how
 * the incoming value is cast and handled, and a value of the wrong type throws ClassCastException.
 * Case 2 merges a page into the adapter. It replaces the data when the view model has no cursor
 * and appends when a load-more is running. It then advances the cursor, records whether more pages
 * exist, and shows a batch-message dialog at most once per year-month value. Other cases toast
 * growth points, toggle the loading view, or redraw one item's follow status.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.NotificationListModel
import com.mi.global.bbslib.commonbiz.utils.YearMonthUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import app.event.LoginEvent
import org.greenrobot.eventbus.EventBus

// caseIndex picks the observer: 0 growth toast, 1 loading visibility, 2 list result, otherwise follow status change.
class NotificationListActivityHandler(
  val activity: NotificationListActivity,
  val caseIndex: Int
) : (Any?) -> Unit {
  override fun invoke(input: Any?) {
    when(caseIndex) {
      0 -> with(activity) {
      val growth = input as Int
      
      // Zero or negative growth shows nothing.
      if(growth > 0) {
      toast(HomepageHelpers.buildGrowthMessage(growth,
        resources.getString(StringResourceIds.str_growth_finish_text1),
        resources.getString(StringResourceIds.str_growth_finish_text2)))
      }
      
      }
      1 -> with(activity) {
      val filterType = input as Boolean
      
      binding.loadingView.visibility = when {
      filterType -> View.VISIBLE
      else -> View.GONE
      }
      
      }
      2 -> with(activity) {
      val model = input as NotificationListModel
      
        // An empty or null cursor marks this as the first page, so it replaces the list.
        if (TextUtils.isEmpty(viewModel.afterCursor)) {
          //刷新或者第一次加载
          model.data?.list?.let { list ->
            val listAdapter = adapter
            // An empty first page leaves the existing items on screen instead of clearing them.
            if (list.isNotEmpty()) {
              listAdapter.data.clear()
              listAdapter.data.addAll(list)
              listAdapter.exposureListener?.refresh()
              listAdapter.notifyDataSetChanged()
            }
          }
          // Load more is re-enabled after every first-page result and may be switched off again
          // below when no more pages exist.
          adapter.loadMoreModule.isEnableLoadMore = true
        } else {
          // A page that arrives with a cursor while no load-more is running is not added to the
          // list.
          if (adapter.loadMoreModule.isLoading == true) {
            //上拉刷新
            adapter.loadMoreModule.loadMoreComplete()
            model.data?.list?.let { list ->
              val listAdapter = adapter
              if (list.isNotEmpty()) {
                // Insertion starts at the old size; for example, 20 items plus a page of 10 notify
                // positions 20 to 29.
                val start = listAdapter.data.size
                listAdapter.data.addAll(list)
                listAdapter.notifyItemRangeInserted(start, list.size)
              }
            }
          }
        }
        viewModel.run {
          if (model.data?.list.isNullOrEmpty()) {
            hasMore = false
          } else {
            // A missing after value, or one equal to the current cursor, ends paging so the same
            // page is not requested again; otherwise the cursor moves forward.
            model.data?.after.let { after ->
              if (after.isNullOrEmpty() || after == afterCursor) {
                hasMore = false
              } else {
                afterCursor = after
                hasMore = true
              }
            }
          }
        }
        
        val items = model.data?.list
        if (!items.isNullOrEmpty()) {
            if(items.any { it.type == "BatchPrivateMsg" }) {
              // The stored showTime is compared with the current year-month and overwritten after
              // the dialog shows, so it appears once per period.
              if(YearMonthUtils.getYearMonth() != MMKV.defaultMMKV().decodeString("showTime", "")){
      
                val content = getString(StringResourceIds.str_batch_message_dialog_content)
                loadingDialog.showDialog(
                  content,
                  getString(StringResourceIds.str_event_notification_title),
                  false,
                  StringResourceIds.str_dialog_ok,
                  "Message",
                  View.OnClickListener { }
                )
                MMKV.defaultMMKV().encode("showTime", YearMonthUtils.getYearMonth())
              }
            }
        }
        
        
        // Empty pages also set hasMore to false, so an empty response stops further loading.
        if (!viewModel.hasMore) {
          adapter.loadMoreModule.isEnableLoadMore = false
        }
        // The refresh spinner is cleared only when a pull-to-refresh asked for this result.
        if (refreshRequested) {
          binding.refreshView.isRefreshing=false
          refreshRequested = false
        }
      
        // The isFinished flag limits the LoginEvent post to the first list result this activity
        // receives.
        if(!isFinished) {
          EventBus.getDefault().post(LoginEvent())
          isFinished=true
        }
      
      }
      else -> with(activity) {
      val item = input as NotificationListModel.Data.Item?
      
      if(item != null) {
      
        // Passes a new handler in case 0, the growth-toast case, while a load is in progress.
        if(isLoading) {
          taskFinish(11, NotificationListActivityHandler(this, 0))
        }
        // Sends follow_status as the payload, so the row at currentIndex can update in part
        // instead of fully rebinding.
        adapter.notifyItemChanged(currentIndex, item.follow_status)
      
      }
      
      }
    }
  }
}
