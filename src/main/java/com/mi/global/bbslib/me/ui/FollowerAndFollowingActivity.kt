/*
 * Shows a paged list of users for userId, titled follower for fromType 1 and following otherwise,
 * with pull-to-refresh, load-more and a follow or unfollow action per row. The routed fields must
 * be injected before the title is chosen and before the first loadPosts call. Every later load
 * reuses the same userId and fromType. The loading, posts and feedItems LiveData drive the swipe
 * spinner, an in-list loading header, the empty view and the load-more state. A TextFlagEvent
 * whose text matches a row's user_id redraws that row while the activity is registered with
 * EventBus, from onCreate to onDestroy.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.FollowerAndFollowingArgs
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel
import com.mi.global.bbslib.commonbiz.viewmodel.PagedPostViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonui.StringResourceIds
import app.databinding.FollowerAndFollowingBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import app.event.TextFlagEvent

@Route(path = "/me/followerAndFollowing")
class FollowerAndFollowingActivity :
    Hilt_FollowerAndFollowingActivity(),
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val FOLLOWER = "follower"
        const val FOLLOWING = "following"
    }

    val binding by lazy { FollowerAndFollowingBinding.inflate(layoutInflater) }
    val followViewModel: PagedPostViewModel by viewModels()

    private val followAdapter by lazy { FollowerAndFollowingArgs() }

    /** Shown when the list has no users. */
    private val emptyView by lazy {
        CommonEmptyView(this).apply {
            setImageAndText(DrawableResources.cu_bg_no_threads, StringResourceIds.str_no_items_here)
        }
    }

    @JvmField
    @Autowired
    var fromType: Int = 0

    @JvmField
    @Autowired
    var userId: String = ""

    private var lastPosition = RecyclerView.NO_POSITION

    /**
     * True only between a swipe (onRefresh) and the end of the next load, so the swipe spinner
     * stays hidden for the first load and for load-more.
     */
    private var refreshing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // Injects the @Autowired fields
        RouteNavigator.getInstance()
        RouteNavigator.inject(this)
        EventBus.getDefault().register(this)

        binding.run {
            titleBar.apply {
                setLeftTitle(
                    when (fromType) {
                        1 ->
                            R.string.str_follower

                        2 ->
                            R.string.str_following

                        else ->
                            R.string.str_following
                    }
                )
            }

            // isFollowing true unfollows and false follows; a null user_id is sent as an empty
            // string.
            followAdapter.onFollowClick = { item: FollowerAndFollowingModel.Data.Item, position: Int, isFollowing: Boolean ->
                this@FollowerAndFollowingActivity.lastPosition = position
                if (isFollowing) {
                    followViewModel.unfollow(item.user_id.orEmpty(), position)
                } else {
                    followViewModel.follow(item.user_id.orEmpty(), position)
                }
            }
            swipeRefresh.applyRefreshColors()
            swipeRefresh.setOnRefreshListener(this@FollowerAndFollowingActivity)
            val layoutManager = LinearLayoutManager(this@FollowerAndFollowingActivity)
            listView.layoutManager = layoutManager
            // Each page request reuses the same userId and fromType.
            followAdapter.loadMoreModule.setOnLoadMoreListener { followViewModel.loadMore(userId, fromType) }
            listView.adapter = followAdapter
            followViewModel.loading.observe(this@FollowerAndFollowingActivity) {
                swipeRefresh.isRefreshing = it && refreshing
                if (!it) {
                    refreshing = false
                }
                followAdapter.run {
                    if (it && data.isEmpty()) {
                        // The loading view sits in the page layout; it is moved into the header.
                        (loadingView.parent as? android.view.ViewGroup)?.removeView(loadingView)
                        setHeaderView(loadingView)
                    } else {
                        // Removes the header only when one is present, as it is after a load that
                        // started with no rows.
                        if (headerLayoutCount > 0) {
                            removeHeaderView(loadingView)
                        }
                    }
                }
            }
            followViewModel.posts.observe(this@FollowerAndFollowingActivity) {
                // A null or empty result shows emptyView; the rows themselves come from feedItems.
                if (it.isNullOrEmpty()) {
                    followAdapter.setEmptyView(emptyView)
                }
                // Load-more is marked complete only when no load is running at the time of the
                // update.
                followViewModel.loading.value?.let {
                    if (!it) followAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            followViewModel.feedItems.observe(this@FollowerAndFollowingActivity) {
                followAdapter.setList(it)
                followViewModel.loading.value?.let {
                    if (!it) followAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            followViewModel.loadPosts(userId, fromType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFollowStatusChanged(e: TextFlagEvent) {
        // Events are ignored once the activity is destroyed, and an empty list has nothing to
        // match.
        if (!isDestroyed) {
            val itemList = followAdapter.items
            if (itemList.isEmpty()) return
            // Every item is cast to FollowerAndFollowingModel.Data.Item. The first row whose
            // user_id equals e.text is redrawn with e.enabled as payload, and return then leaves
            // the whole function, so later rows are not checked.
            itemList.forEachIndexed { index, item ->
                if ((item as FollowerAndFollowingModel.Data.Item).user_id == e.text) {
                    followAdapter.notifyItemChanged(index, e.enabled)
                    return
                }
            }
        }
    }

    override fun onRefresh() {
        // Set before the refresh so that the loading observer shows the swipe spinner.
        refreshing = true
        followViewModel.refresh(userId, fromType)
    }
}
