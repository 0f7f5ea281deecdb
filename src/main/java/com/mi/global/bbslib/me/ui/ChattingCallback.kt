/*
 * Handles results delivered to the chat screen, with one class whose mode selects the handler and
 * whose value is cast to that handler's type. A mode paired with the wrong value type throws
 * ClassCastException. History results fill or extend the adapter's message list, and new-message
 * results append at the bottom. Both kinds of result schedule the activity itself as a Runnable on
 * the list view, interval seconds later, to keep polling. Config results set the viewModel fields
 * that polling and the image panel rely on. A RefreshListEvent goes to EventBus after
 * pending-state updates and once after the first history load.
 */
package com.mi.global.bbslib.me.ui

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.activity.OnBackPressedCallback
import org.greenrobot.eventbus.EventBus
import coil.Coil
import coil.request.ImageRequest
import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel
import com.mi.global.bbslib.commonbiz.model.ChattingConfigModel
import com.mi.global.bbslib.commonui.DrawableResources
import app.event.RefreshListEvent

class ChattingCallback(
    @JvmField val activity: ChattingActivity,
    @JvmField val mode: Int
): Function1<Any?, Unit> {
    /**
     * Modes 0 to 4 each map to one handler; any other mode is treated as a history result.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                updatePendingMessages(value as Boolean)
            }
            1 -> {
                appendNewMessages(value as ChatHistoryListModel)
            }
            2 -> {
                handleBackPressed(value as OnBackPressedCallback)
            }
            3 -> {
                setLoadingVisible(value as Boolean)
            }
            4 -> {
                applyChattingConfig(value as ChattingConfigModel)
            }
            else -> {
                showHistoryMessages(value as ChatHistoryListModel?)
            }
        }
    }

    /**
     * On true, every message still at status 3 is moved to status 6 and only its own row is
     * redrawn, then a RefreshListEvent is posted. False does nothing.
     */
    private fun updatePendingMessages(it: Boolean) {
        if (it) {
            val chattingListAdapter = activity.chattingListAdapter
            val messages = chattingListAdapter.messages
            val isEmpty = messages.isEmpty()
            if (!isEmpty) {
                val iterator = messages.iterator()
                while (iterator.hasNext()) {
                    val chattingMessageModel = iterator.next()
                    val status = chattingMessageModel.status
                    val isPending = status == 3
                    if (isPending) {
                        chattingMessageModel.status = 6
                        val layoutPosition = chattingMessageModel.layoutPosition
                        // The row is found through the message's stored layoutPosition, so that
                        // value must match its adapter index.
                        chattingListAdapter.notifyItemChanged(layoutPosition)
                    }
                }
            }
            val eventDispatcher = EventBus.getDefault()
            val chattingPushListInit = RefreshListEvent()
            eventDispatcher.post(chattingPushListInit)
        }
    }

    private fun appendNewMessages(it: ChatHistoryListModel) {
        val data = it.data
        val mList = data?.list
        if (!mList.isNullOrEmpty()) {
            // New items are sorted by time_stamp ascending, so the newest lands last, next to the
            // scroll target.
            val sorted = mList.sortedWith(compareBy { item -> item.time_stamp })
            val chattingListAdapter = activity.chattingListAdapter
            if (sorted.isNotEmpty()) {
                val messages = chattingListAdapter.messages
                val itemRangeInserted = messages.size
                messages.addAll(sorted)
                // Example: with 10 messages shown and 3 new ones, items 10 to 12 are inserted and
                // the list scrolls to position 12.
                chattingListAdapter.notifyItemRangeInserted(itemRangeInserted, sorted.size)
            }
            val recyclerView = activity.binding.list
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val itemCount = activity.chattingListAdapter.itemCount
                layoutManager.scrollToPosition(itemCount - 1)
            }
        }
        // The next poll is posted whether or not this batch had messages, so polling keeps its
        // configured interval; an interval of 5 gives a 5000 ms delay.
        val recyclerView = activity.binding.list
        // 使用 Activity 自带的 Runnable
        val viewModel = activity.viewModel
        val delay = viewModel.interval * 1000L
        recyclerView.postDelayed(activity, delay)
    }

    /**
     * Back first closes an open smiley panel and consumes the press; only when the panel is hidden
     * does the press go on.
     */
    private fun handleBackPressed(it: OnBackPressedCallback) {
        val chattingPanel = activity.binding.chattingPanel
        val isShown = chattingPanel.smileyView.isShown
        if (isShown) {
            chattingPanel.smileyView.visibility = View.GONE
        } else {
            val isEnabled = false
            // The callback is disabled before re-dispatching; otherwise the dispatcher would hand
            // the press straight back to it.
            it.isEnabled = isEnabled
            val onBackPressedDispatcher = activity.onBackPressedDispatcher
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setLoadingVisible(it: Boolean) {
        val loadingView = activity.binding.loadingView
        loadingView.visibility = if (it) View.VISIBLE else View.GONE
    }

    private fun applyChattingConfig(it: ChattingConfigModel) {
        val data = it.data
        if (data != null) {
            val viewModel = activity.viewModel
            val valBoolean = data.send_open
            viewModel.sendOpen = valBoolean

            viewModel.interval = data.interval

            viewModel.isBlack = data.is_black

            val sendOpen = data.send_open
            val sendClosed = !sendOpen
            val isBlack = data.is_black
            // Images can be sent only when sending is open and the user is not blacklisted.
            // Example: send_open true with is_black false gives true; any other pair gives false.
            val imagesBlocked = isBlack or sendClosed
            val canSendImage = !imagesBlocked
            val chattingPanel = activity.binding.chattingPanel
            chattingPanel.setCanSendImage(canSendImage)

            // A missing profile or user name leaves the name view empty.
            val text = data.profile?.user_name ?: ""
            val textView = activity.binding.statusView.fourthView as TextView
            textView.text = text

            // 加载头像
            val headUrl = data.profile?.head_url
            val ivHint = activity.binding.statusView.thirdView as ImageView
            val context = ivHint.context
            val imageLoader = Coil.imageLoader(context)
            val imageRequestBuilder = ImageRequest.Builder(context)
            imageRequestBuilder.data(headUrl)
            imageRequestBuilder.target(ivHint)
            val drawableResId = DrawableResources.pd_head_portrait_empty_login_icon
            // The same empty-avatar drawable shows while loading and when the load fails.
            imageRequestBuilder.placeholder(drawableResId)
            imageRequestBuilder.error(drawableResId)
            val request = imageRequestBuilder.build()
            imageLoader.enqueue(request)
        }
    }

    private fun showHistoryMessages(it: ChatHistoryListModel?) {
        val refreshLayout = activity.binding.refreshLayout
        refreshLayout.finishRefresh()
        // Pull-to-refresh stays enabled only while viewModel.postType is non-empty.
        activity.binding.refreshLayout.setEnableRefresh(activity.viewModel.postType.length > 0)
        val data = it!!.data
        val refreshMeasure = data?.list
        if (!refreshMeasure.isNullOrEmpty()) {
            val mapModel = refreshMeasure.sortedWith(compareBy { item -> item.time_stamp })
            // 有游标时为加载更早的消息，插入到顶部；否则替换整个列表
            val isScrollUp = activity.viewModel.postType.length > 0
            val chattingListAdapter = activity.chattingListAdapter
            if (mapModel.isNotEmpty()) {
                if (isScrollUp) {
                    chattingListAdapter.messages.addAll(0, mapModel)
                    val itemRangeInserted = 0
                    chattingListAdapter.notifyItemRangeInserted(itemRangeInserted, mapModel.size)
                } else {
                    val messages = chattingListAdapter.messages
                    messages.clear()
                    messages.addAll(mapModel)
                    val imageUrls = chattingListAdapter.imageUrls
                    imageUrls.clear()
                    chattingListAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // An empty or missing list turns pull-to-refresh off.
            refreshLayout.setEnableRefresh(false)
        }
        // initEventPosted lets the RefreshListEvent go out only after the first history result,
        // not after later pages.
        val notPosted = !activity.initEventPosted
        if (notPosted) {
            val eventDispatcher = EventBus.getDefault()
            val chattingPushListInit = RefreshListEvent()
            eventDispatcher.post(chattingPushListInit)
            activity.initEventPosted = true
        }

        val notPolling = !activity.viewModel.pollingStarted
        val hasInterval = activity.viewModel.interval > 0
        // Polling starts only once: pollingStarted blocks repeats, and an interval of 0 or less
        // never starts it. Later delays are posted by appendNewMessages.
        val shouldPoll = notPolling and hasInterval
        if (shouldPoll) {
            activity.viewModel.pollingStarted = true
            val recyclerView = activity.binding.list
            // 使用 Activity 自带的 Runnable
            val viewModel = activity.viewModel
            val delay = viewModel.interval * 1000L
            recyclerView.postDelayed(activity, delay)
        }
    }
}
