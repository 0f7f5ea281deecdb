/*
 * Shows a MIUI discover feed in a pull-to-refresh, load-more list and keeps it in step with global
 * feed and user-block events. onViewCreated registers this fragment with FeedEvents and
 * FeedSignal, wires the list, then calls loadDiscover(true). The followData observer either builds
 * a first page (header rows, then posts) or appends a later one. update() changes the adapter's
 * rows in place for each event, without reloading. binding is non-null only between onCreateView
 * and onDestroyView, and every !! on it relies on that.
 */
package com.mi.global.bbslib.discover.ui

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.MIUIBannerModel
import com.mi.global.bbslib.commonbiz.model.MIUIForumListModel
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendUserListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.view.RecyclerSpacingDecorations
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverListViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.UserViewModel
import databinding.FragmentMiuiBinding
import feed.FeedListItem
import feed.UserBlockedItem
import pin.PinHelper
import app.discover.list.DiscoverPostAdapter

import java.util.Observable
import java.util.Observer
import feed.FeedEvents

/**
 * Acts as its own SwipeRefreshLayout listener and as a java.util Observer of the two global event
 * sources.
 */
class MiuiFragment : Hilt_MiuiFragment(),SwipeRefreshLayout.OnRefreshListener,Observer {


    /**
     * Set in onCreateView and cleared in onDestroyView, so any `binding!!` outside that window
     * throws.
     */
    private var binding: FragmentMiuiBinding? = null

    private val viewModel: UserViewModel by activityViewModels()
    val actionViewModel by viewModels<PostActionViewModel>()
    val homeViewModel: DiscoverListViewModel by viewModels()

 var page:Int = 0

 /**
  * Holds the aid of the post last reported by the adapter's expose callback; starts at -1 until
  * one is exposed.
  */
 var selectedId:Long = -1

    /**
     * Built on first access, which needs an attached activity that is a CommonBaseActivity. The
     * adapter gets the currentPage string as it stands at that moment.
     */
    val adapter by lazy {
        DiscoverPostAdapter(requireActivity() as CommonBaseActivity, currentPage, sourceLocationPage).apply {
            viewModel = homeViewModel
        }
    }

    /**
     * Assigned after super, so this value replaces whatever the base class set.
     */
    override fun updatePage() {
        super.updatePage()
        currentPage = "home_miui"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMiuiBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * Removes the observers added in onViewCreated. Without this, the global sources keep a
     * reference to this fragment and keep calling update() after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // post event and user block event observables
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
        binding = null
    }

    /**
     * Stops a refresh spinner that is still running when the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (binding!!.swipeRefresh.isRefreshing) {
            binding!!.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * The empty afterCursor makes the followData observer treat the next result as a first page
     * and rebuild the whole list. hasMore is reset so load-more can turn on again.
     */
    override fun onRefresh() {
        homeViewModel.hasMore = true
        homeViewModel.afterCursor = ""
        homeViewModel.loadDiscover(false)
    }

    override fun onResume() {
        super.onResume()

        showEmailDialog()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // post event and user block event observables
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)
        binding!!.let { binding ->
            binding.loadingView.visibility = View.GONE
            val layoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerView.layoutManager = layoutManager

            RecyclerSpacingDecorations.addBottomSpacing(binding.recyclerView, 7.0f, 1)

            // Asks for the next page. The result reaches the followData append branch only while
            // isLoading is true.
            adapter.loadMoreModule.setOnLoadMoreListener {
                homeViewModel.loadDiscover(false)
            }

            // Only the record is used; the other two callback arguments are ignored.
            adapter.onVoteClick = { topic, _, _ ->
                topic.upvoteTopic()
            }

            binding.recyclerView.adapter = adapter
            binding.swipeRefresh.applyRefreshColors()
            binding.swipeRefresh.setOnRefreshListener(this)

            homeViewModel.loadState.observe(viewLifecycleOwner) { it ->
                (it as? Result<*>)?.onSuccess { forum ->
                }
            }
            // The subject's posts: the first page under the banner, the boards' grid and the recommended
            // users (after the fifth post), as the MIUI page lays them out; a later page is appended.
            homeViewModel.followData.observe(viewLifecycleOwner) {
                // Values of any other type are dropped without touching the list.
                val model = it as? DiscoverListModel ?: return@observe
                if (homeViewModel.afterCursor.isEmpty()) {
                    // The banner and forum-grid rows read whatever discoverData and loadState hold
                    // now, which may still be null. The casts throw if either holds a value of
                    // another type.
                    val rows = mutableListOf(
                        PostListItemWrapper(7, miuiBannerData = homeViewModel.discoverData.value as MIUIBannerModel?),
                        PostListItemWrapper(8, miuiForumGridData = homeViewModel.loadState.value as MIUIForumListModel?),
                        PostListItemWrapper(9)
                    )
                    val posts = model.data?.records.orEmpty().map { record -> adapter.wrapItem(record) }.toMutableList()
                    if (posts.isNotEmpty() && !(homeViewModel.replyData.value as MIUIRecommendUserListModel?)?.data.isNullOrEmpty()) {
                        // The recommended-users row goes after the fifth post, or at the end of a
                        // shorter page. For example, 3 posts put it at index 3 and 12 posts at
                        // index 5. It is left out when there are no posts or no recommended users.
                        posts.add(minOf(5, posts.size), buildPostWrapper())
                    }
                    rows.addAll(posts)
                    adapter.itemIndex = 0
                    adapter.setList(rows)
                } else if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                    adapter.appendModel(model)
                }
                // Runs after the branch above, so that branch saw the cursor state from before
                // this result was handed over.
                homeViewModel.onDiscoverListLoaded(model)
                adapter.loadMoreModule.isEnableLoadMore = homeViewModel.hasMore
                // Adds the end row only when paging is done and the list has at least one row.
                if (!homeViewModel.hasMore && adapter.data.size > 0) {
                    adapter.addEndItem()
                }
                binding.swipeRefresh.isRefreshing = false
            }
            actionViewModel.editContent.observe(viewLifecycleOwner) { it ->
                (it as? Result<*>)?.onSuccess {
                }
            }

            // Called after the followData observer is registered, so the first result reaches it.
            homeViewModel.loadDiscover(true)
            adapter.onExposeCallback = { aid, _ ->
                selectedId = aid
            }

            viewModel.contentLiveData.observe(viewLifecycleOwner) { it ->
                (it as? Result<*>)?.onSuccess {
                }
            }

            viewModel.titleLiveData.observe(viewLifecycleOwner) { it ->
                (it as? Result<*>)?.onSuccess {

                }
            }
        }
    }

    /** Up-votes the post through the host activity's thread thumb-up (it asks for a login first). */
    private fun com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record?.upvoteTopic() {
        // A null record does nothing.
        val record = this ?: return
        (requireActivity() as CommonBaseActivity).thumbThread(record.aid, false) {}
    }

    /**
     * Only FeedListItem and UserBlockedItem arguments are handled; any other value is ignored.
     * Feed types 0, 1, 3 and 4 go through the when, and types 2 and 5 through the if-chain below.
     */
    override fun update(o: Observable?, arg: Any?) {
        if(arg is FeedListItem) {
            val feedItem = arg
            val type = feedItem.type
            val id = feedItem.aid

            when {
                type == 0 -> {
                    // 删除
                    adapter.removeByAid(id)

                }
                type == 1 -> {
                    // 移动至某个版块
                    val data = (homeViewModel.loadState.value as com.mi.global.bbslib.commonbiz.model.MIUIForumListModel?)?.data?.list

                    // 前往的版块，需要从加载模型中获取
                    val moveBoardList = if (data.isNullOrEmpty()) {
                        null
                    } else {
                        data[0]?.board_list
                    }
                    // 从加载模型的版块中包含了这个版块
                    val board = if (moveBoardList.isNullOrEmpty()) {
                        null
                    } else {
                        moveBoardList.firstOrNull {
                            it.board_id == feedItem.board?.board_id
                        }
                    }
                    // For example, a post moved to a board id that is not in that list is removed
                    // from this feed.
                    if (board == null) {
                        // 不包含这个则删除这个帖子
                        adapter.removeByAid(id)
                    } else {
                        // 包含这个则更新它的版块信息
                        adapter.updateTopics(id, feedItem.board, feedItem.topics as List<com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record.Topic>?)
                    }
                }
                type == 3 -> {
                    // Types 3 and 4 differ only in the suppressed flag; both pass the item's
                    // totalScore.
                    adapter.updateSuppressStatus(id, true, feedItem.totalScore)
                }
                type == 4 -> {
                    adapter.updateSuppressStatus(id, false, feedItem.totalScore)
                }
            }
            if (type == 2) {
                val stampData = feedItem.stampData

                // A seal event without stampData leaves the list unchanged.
                if (stampData != null) {
                    adapter.setSealId(stampData.stampId, stampData.aid)
                }
            } else if (type == 5) {


                val pinResultData = feedItem.pinResultData

                if (pinResultData != null) {
                    PinHelper.applyPinResult(adapter, pinResultData.aid, pinResultData)
                }
            }
        } else if (arg is UserBlockedItem) {
            val blockedItem = arg
            val blockType = blockedItem.type

            // Type 0 drops that user's posts locally; any other block type reloads the whole feed
            // from the first page.
            if (blockType == 0) {
                adapter.removeByUser(blockedItem.userId)
            } else {
                onRefresh()
            }
        }
    }

    /**
     * Row type 10 carries the recommended-user model as replyData holds it now, which can be null.
     * It throws if replyData holds another type.
     */
    fun buildPostWrapper(): PostListItemWrapper {
        val recommendUserInfo = homeViewModel.replyData.value as com.mi.global.bbslib.commonbiz.model.MIUIRecommendUserListModel?

        return  PostListItemWrapper(
                10,
                miuiRecommendUserData = recommendUserInfo
            )
    }
}
