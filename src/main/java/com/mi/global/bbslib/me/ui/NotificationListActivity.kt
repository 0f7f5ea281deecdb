/*
 * Lists notifications of one category, given by the routed type argument, which also picks the
 * title. Row callbacks open a user profile or a post, or toggle following that user through the
 * view model. Paging state is kept in the view model's afterCursor and hasMore, which load-more
 * checks and onRefresh resets. Three LiveData streams from the view model feed one handler class
 * with different selectors. The activity joins AccountSessionManager as a login listener in
 * onCreate, reloads on a successful login and leaves in onDestroy.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import android.text.TextUtils
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.NotificationListAdapter
import app.databinding.NotificationListBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.viewmodel.NotificationViewModel2
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.R

@Route(path = "/me/notificationList")
class NotificationListActivity : Hilt_NotificationListActivity(), SwipeRefreshLayout.OnRefreshListener,
    LoginStateListener {

    /**
     * Stays "" until ARouter.inject fills it; an empty value gets the community title and is
     * passed unchanged to load.
     */
    @Autowired
    @JvmField
    var type = ""

    /**
     * Adapter position of the row whose follow button was tapped last; -1 until the first tap.
     */
    var currentIndex = -1
    val binding: NotificationListBinding by lazy {
        NotificationListBinding.inflate(layoutInflater)
    }
    val viewModel: NotificationViewModel2 by viewModels()
    val adapter: NotificationListAdapter by lazy {
        NotificationListAdapter()
    }
    val loadingDialog: LoadingDialog2 by lazy {
        LoadingDialog2(this)
    }

    /**
     * Requests the next page only while a non-empty cursor exists and hasMore is true.
     */
    val loadMoreListener = OnLoadMoreListener {
        if (!TextUtils.isEmpty(viewModel.afterCursor) && viewModel.hasMore) {
            viewModel.load(type)
        }
    }

    /**
     * Set to !follow_status when a follow button is tapped.
     */
    var isLoading = false
    var isFinished = false
    var refreshRequested = false
    private val tag = "NotificationListActivity"
    override fun initCurrentPage(): String {
        return "message"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before the title lookup below, otherwise type is still its default "".
        ARouter.getInstance().inject(this)

        // "AnnounceOffline" and any unknown type share the community title.
        binding.titleBar.setLeftTitle(
            when (type) {
                "LikeAnnounce" -> R.string.str_notification_likes
                "CommentAnnounce" -> R.string.str_notification_replies
                "Followed" -> R.string.str_notification_followers
                "AnnounceOffline" -> R.string.str_notification_community
                else -> R.string.str_notification_community
            }
        )

        // 0: the avatar opens the user's profile; 1: the follow button follows or unfollows.
        adapter.actionHandler = { action, userId, item, position ->
            when (action) {
                0 -> buildPostcard("/me/userCenter").withString("userId", userId).navigation()
                else -> mustLogin {
                    currentIndex = position
                    // A follow (not an unfollow) also completes the follow task once it succeeds.
                    isLoading = !item.follow_status
                    // A null userId is passed as "".
                    viewModel.toggleFollow(item, userId.orEmpty())
                }
            }
        }

        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)

        with(binding) {
            refreshView.applyRefreshColors()
            refreshView.setOnRefreshListener(this@NotificationListActivity)
            recyclerView.layoutManager =
                LinearLayoutManager(this@NotificationListActivity)
            recyclerView.adapter = this@NotificationListActivity.adapter
        }
        val emptyView = CommonEmptyView(this).apply {
            setImageAndText(R.drawable.cu_bg_empty_data, R.string.str_no_items_here)
        }
        adapter.setEmptyView(emptyView)
        adapter.itemClickHandler = { aid ->
            buildPostcard("/post/postDetail").withLong("aid", aid).navigation()
        }

        // The loading, list and status streams go to the same handler class, told apart by
        // selectors 1, 2 and 3.
        viewModel.loading.observe(
            this,
            ObserverAdapter(
                0,
                NotificationListActivityHandler(this, 1)
            )
        )
        viewModel.listLiveData.observe(
            this,
            ObserverAdapter(
                0,
                NotificationListActivityHandler(this, 2)
            )
        )
        viewModel.statusLiveData.observe(
            this,
            ObserverAdapter(
                0,
                NotificationListActivityHandler(this, 3)
            )
        )
        viewModel.load(type)

        AccountSessionManager.addListener(this)
    }

    override fun onRefresh() {
        // Marks this load as a user refresh, and restores hasMore and the cursor so paging
        // restarts from the first page.
        refreshRequested = true
        viewModel.hasMore = true
        viewModel.afterCursor = ""
        viewModel.load(type)
    }

    fun onInvalidAuthorToken() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // loadingDialog is lazy, so this creates the dialog if it was never shown and then
        // dismisses it.
        loadingDialog.dismiss()
        AccountSessionManager.removeListener(this)
    }

    override fun onLoginSuccess(uid: String, token: String, serviceToken: String) {
        // The isFinishing check skips the reload while the activity is closing.
        if (binding != null && !isFinishing) {
            // Posting through runOnUiThread runs the reload on the main thread, whatever thread
            // delivers the login callback.
            runOnUiThread { onRefresh() }
        }
    }

    override fun onLogout() {
        // Logout only writes a debug log; the list is left as it is.
        com.mi.global.bbslib.commonbiz.utils.LogUtil.d(tag, "onLogout")
    }

}
