/*
 * Runs a one-to-one chat screen for the user whose UID, avatar and name arrive as routed extras.
 * onCreate fills those fields, stores the UID in viewModel.keyword, sets up the toolbar views and
 * the ChatAdapter list, and attaches observers to six view-model LiveData streams. It then starts
 * the string data load, and the history load when the UID is not empty. Outgoing text and picked
 * images are appended to the adapter as local items at once, while the view model sends them in
 * coroutines. EventBus subscription spans onCreate to onDestroy, and two events clear the list or
 * close the screen.
 */
package com.mi.global.bbslib.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.ContentResizeHelper
import com.mi.global.bbslib.commonbiz.utils.clearImageCompressCache
import com.mi.global.bbslib.commonbiz.viewmodel.ChatHistoryLoadCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.ContentViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.FetchDataCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.MessageListSender
import com.mi.global.bbslib.commonbiz.viewmodel.SendMessageTask
import com.mi.global.bbslib.commonbiz.viewmodel.StringDataLoader
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import app.adapter.ChatAdapter
import app.databinding.ChatPageBinding
import app.event.ForumClickEvent
import app.event.HomeRefreshEvent
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import coil.Coil
import coil.request.ImageRequest
import com.mi.global.bbslib.commonbiz.model.BasicModel
import app.event.RefreshListEvent
import statusbar.StatusBarHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.Queue

@Route(path = "/me/chatting")
class ChattingActivity : Hilt_ChattingActivity(), Runnable {
    companion object {
        /**
         * Index handed to the back button's click listener; the toolbar's other click listeners
         * get 1, 2 and 3.
         */
        const val DEFAULT_INDEX = 0
    }
    /** Set once the chat list's init event has been posted. */
    var initEventPosted = false
    /**
     * Scoped to this activity by viewModels(), so its state is kept across configuration changes.
     */
    val viewModel: ContentViewModel2 by viewModels()
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var chattingListAdapter: ChatAdapter

    /**
     * Filled by ARouter injection in onCreate; an extra missing from the intent leaves null here,
     * not "".
     */
    @Autowired
    @JvmField
    var chattingUID: String? = ""

    @Autowired
    @JvmField
    var chattingAvatar: String? = ""

    @Autowired
    @JvmField
    var chattingName: String? = ""
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: ChatPageBinding by lazy { ChatPageBinding.inflate(layoutInflater) }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Images picked for sending
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            // A blocked conversation gets a single generated item however many images were picked,
            // and the images are not queued.
            if (viewModel.isBlack) {
                chattingListAdapter.addMessage(
                    ChatHistoryListModel.Data.MsgItem.generateBlackItem()
                )
                return
            }
            // Only reached when the other user is not on the block list; picked images are
            // appended at the end of the loaded list.
            val imageList = data?.getParcelableArrayListExtra<ImageModel>("data")
            imageList?.let {
                if (it.size > 1) {
                    // Sorts in place by pick time, so ts values 30, 10, 20 add placeholders in the
                    // order 10, 20, 30.
                    it.sortWith(compareBy { image -> image.ts })
                }
                if (it.isNotEmpty()) {
                    it.forEach { image ->
                        val content = "[img]${image.path}[/img]"
                        // Seconds, not milliseconds; images added in one pass usually share the
                        // same value.
                        val timestamp = System.currentTimeMillis() / 1000
                        // Local placeholder shown at once with id 0 and the sent flag true; the
                        // content carries the local file path, not an upload url, and status 1
                        // has the list upload it (ChatAdapter).
                        val item = ChatHistoryListModel.Data.MsgItem(
                            0L,
                            "",
                            true,
                            content,
                            1,
                            timestamp
                        )
                        chattingListAdapter.addMessage(item)
                    }
                    // Scrolls once after all items are added, to the last index: with 5 items,
                    // position 4.
                    binding.list.layoutManager?.scrollToPosition(chattingListAdapter.itemCount - 1)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // Must run before viewModel.keyword and the avatar and name views read the injected
        // fields, or they would still hold the "" defaults.
        ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroy; the two @Subscribe methods below receive events
        // only while registered.
        EventBus.getDefault().register(this)
        ContentResizeHelper.installLayoutListener(this)
        onBackPressedDispatcher.addCallback(this, onBackPressed = ChattingCallback(this, 2))
        val ivBack = binding.statusView.firstView as ImageView
        // In right-to-left locales the back arrow is turned 180 degrees so it points the other
        // way.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            ivBack.rotation = 180f
        }
        binding.footer.layoutParams.apply { height = StatusBarHelper(this@ChattingActivity).height }
        ivBack.setOnClickListener(ChattingActivityClickListener(this, DEFAULT_INDEX))
        ivBack.contentDescription = getString(StringResourceIds.str_back)
        // The history loader reads the partner UID from keyword; a null UID becomes "", which
        // skips the initial load at the end of onCreate.
        viewModel.keyword = chattingUID ?: ""
        val avatarImg = binding.statusView.thirdView as RadiusBorderImageView
        with(avatarImg) {
            // Loads asynchronously into the avatar view; a failed load shows the empty-head
            // drawable.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(chattingAvatar).target(this)
                    .placeholder(DrawableResources.pd_head_portrait_empty_login_icon)
                    .error(DrawableResources.pd_head_portrait_empty_login_icon).build()
            )
            contentDescription = getString(StringResourceIds.str_des_feed_avatar, chattingName)
        }

        val nameTv = binding.statusView.fourthView as CommonTextView
        with(nameTv) {
            text = chattingName
            contentDescription = getString(StringResourceIds.str_des_feed_name, chattingName)
        }


        chattingListAdapter = ChatAdapter(this, chattingAvatar)
        val layoutManager = LinearLayoutManager(this)
        binding.list.run {
            setLayoutManager(layoutManager)
            adapter = chattingListAdapter
        }
        // The load-more item layout, with its divider hidden, serves as the pull-to-refresh
        // header.
        val headerView = View.inflate(this, LayoutResIds.me_home_load_more, null)
        headerView.findViewById<View>(ViewIds.item_divider).visibility = View.GONE
        val header = RefreshHeaderWrapper(headerView)
        binding.refreshLayout.run {
            setRefreshHeader(header)
            // Each pull starts ChatHistoryLoadCoroutine without launchWithLoading, unlike the
            // initial load in onCreate.
            setOnRefreshListener {
                val viewModel = this@ChattingActivity.viewModel
                viewModel.launch { viewModel.ChatHistoryLoadCoroutine() }
            }
        }
        val ivMore = binding.statusView.secondView as ImageView
        ivMore.setOnClickListener(ChattingActivityClickListener(this, 1))
        ivMore.contentDescription = getString(StringResourceIds.str_des_more)
        avatarImg.setOnClickListener(ChattingActivityClickListener(this, 2))
        nameTv.setOnClickListener(ChattingActivityClickListener(this, 3))


        // Every observer is bound to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        with(viewModel) {
            with(loading) {
                observe(
                    this@ChattingActivity,
                    FunctionObserver(12, ChattingCallback(this@ChattingActivity, 3))
                )
            }
            with(detailLiveData) {
                observe(
                    this@ChattingActivity,
                    FunctionObserver(12, ChattingCallback(this@ChattingActivity, 4))
                )
            }
            with(listLiveData) {
                observe(
                    this@ChattingActivity,
                    FunctionObserver(12, ChattingCallback(this@ChattingActivity, 5))
                )
            }
            with(searchLiveData) {
                observe(
                    this@ChattingActivity,
                    FunctionObserver(12, {
                        // Only code 0 posts the event.
                        if ((it as BasicModel).code == 0) {
                            EventBus.getDefault().post(RefreshListEvent())
                        }
                    })
                )
            }
            with(loadingLiveData) {
                observe(
                    this@ChattingActivity,
                    FunctionObserver(12, ChattingCallback(this@ChattingActivity, 0))
                )
            }
            with(errorLiveData) {
                observe(
                    this@ChattingActivity,
                    FunctionObserver(12, ChattingCallback(this@ChattingActivity, 1))
                )
            }
            // Runs on every start, whether or not a chat partner UID was given.
            launch(StringDataLoader(viewModel))
            // keyword holds chattingUID ?: "", so history loads only when a non-empty UID was
            // passed.
            if (!keyword.isNullOrEmpty()) {
                launchWithLoading { viewModel.ChatHistoryLoadCoroutine() }
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes compressed image copies made for sending from this screen.
        clearImageCompressCache(this)
        EventBus.getDefault().unregister(this)
        // Drops any pending post of this activity, as a Runnable, on the list, so run() cannot
        // start a fetch after destroy.
        binding.list.removeCallbacks(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventClearHistory(e: ForumClickEvent) {
        // A null message list is left alone; otherwise every item is removed and the whole list is
        // redrawn.
        chattingListAdapter.messages?.let {
            it.clear()
            chattingListAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDeleteChat(e: HomeRefreshEvent) {
        // Any HomeRefreshEvent closes this screen, whichever chat it concerns.
        finish()
    }

    override fun run() {
        // Invoked when this activity is posted as a Runnable; each call launches a new
        // FetchDataCoroutine.
        viewModel.launch { FetchDataCoroutine(viewModel) }
    }


    fun sendTxtMsg(msg: String) {
        // The text is sent only when the chat config opened sending and the other user is not
        // blacklisted; in every other case a generated item is added instead and msg is dropped.
        if (!viewModel.sendOpen) {
            chattingListAdapter.addMessage(ChatHistoryListModel.Data.MsgItem.generateBlockItem())
            binding.list.layoutManager?.scrollToPosition(chattingListAdapter.itemCount - 1)
        } else {
            if (viewModel.isBlack) {
                chattingListAdapter.addMessage(
                    ChatHistoryListModel.Data.MsgItem.generateBlackItem()
                )
                binding.list.layoutManager?.scrollToPosition(chattingListAdapter.itemCount - 1)
            } else {
                // The send is launched before the local item is added, and the item stays in the
                // list whatever the send result is.
                viewModel.launch { SendMessageTask(viewModel, msg).send() }
                val timestamp = System.currentTimeMillis() / 1000
                val item =
                    ChatHistoryListModel.Data.MsgItem(
                        0L,
                        "",
                        true,
                        msg,
                        0,
                        timestamp
                    )
                chattingListAdapter.addMessage(item)
                binding.list.layoutManager?.scrollToPosition(chattingListAdapter.itemCount - 1)
            }
        }
    }

    // Wraps each uploaded image url in [img] tags and sends them together
    fun startSendImages(queue: Queue<ChatHistoryListModel.Data.MsgItem>) {
        // Returns without launching a send when there is nothing to send.
        if (queue.isEmpty()) return
        val contentArray = arrayListOf<String>()
        // Drains the whole queue, so the caller's queue is empty afterwards; items with urls a and
        // b give ["[img]a[/img]", "[img]b[/img]"] in poll order.
        while (!queue.isEmpty()) {
            queue.poll()?.run {
                contentArray.add("[img]$uploadUrl[/img]")
            }
        }
        // All images go out through one MessageListSender call, not one call per image.
        viewModel.launch { MessageListSender(contentArray, viewModel)() }
    }

    fun toUserCenter() {
        // Opens the user centre for the chat partner, passing chattingUID as the userId string.
        ARouter.getInstance().build("/me/userCenter").withString("userId", chattingUID).navigation()
    }
}
