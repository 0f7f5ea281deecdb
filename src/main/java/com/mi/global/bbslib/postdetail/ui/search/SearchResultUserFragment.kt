/*
 * Lists user search results from the activity-wide ThreadListViewModel and lets the viewer follow
 * or unfollow a listed user. A follow click builds a JSON body, calls toggleFollow and records the
 * row position in lastIndex. followResult and the other LiveData values reach
 * SearchResultUserCallback by case number. Paging increments historyPage and launches
 * SearchUsersSuspend. A TextFlagEvent from EventBus refreshes the matching row while the view
 * exists.
 */
package com.mi.global.bbslib.postdetail.ui.search

import org.json.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.viewmodel.SearchUsersSuspend
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel
import com.mi.global.bbslib.postdetail.adapter.SearchGrowthHandler
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import app.event.TextFlagEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewbinding.SearchResultBinding

class SearchResultUserFragment: Hilt_SearchResultUserFragment() {
    var firstLoad = false
    /**
     * Created lazily on first use; requireActivity and the SearchActivity cast both throw if the
     * host does not fit.
     */
    val adapter: SearchGrowthHandler by lazy { SearchGrowthHandler(activity = requireActivity() as SearchActivity) }
    val viewModel: ThreadListViewModel by activityViewModels()
    val handler = Handler(Looper.getMainLooper())
    var binding: SearchResultBinding? = null
    /**
     * Position of the row whose follow request was sent last, or -1 before any follow click.
     */
    var lastIndex = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here so onEventFollowStatusChanged can run; this must stay paired with the
        // unregister in onDestroyView.
        binding = SearchResultBinding.inflate(inflater, null)
        EventBus.getDefault().register(this)
        return binding!!.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFollowStatusChanged(e: TextFlagEvent) {
        // Every item is cast to SearchResultUserModel.User. Only the first row whose user id
        // equals the event text is refreshed, with enabled passed as the change payload. If no row
        // matches, nothing changes.
        for ((index, item ) in adapter.data.withIndex()) {
            if ((item as SearchResultUserModel.User).user_id == e.text) {
                adapter.notifyItemChanged(index, e.enabled)
                break
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (viewModel.canRefresh) {
                // The page number goes up before it is read, so with historyPage at 1 the request
                // asks for page 2.
                viewModel.historyPage++
                val pageSize = viewModel.pageSize
                val page = viewModel.historyPage
                if (viewModel.canRefresh) {
                    viewModel.launch { SearchUsersSuspend(viewModel, pageSize, page)() }
                }
            }
        }

        val layoutManager = LinearLayoutManager(context)
        (binding!!.secondView as RecyclerView).apply {
            this.layoutManager = layoutManager
            adapter = this@SearchResultUserFragment.adapter
        }

        // A row's follow button: after login the user is followed (1) or unfollowed (0) through the
        // view model, and the row is refreshed when the result arrives.
        adapter.callback = { followType, userId, user, position ->
            val followUserId = userId!!
            mustLogin {
                lastIndex = position
                // The request body is a JSON object holding the target user id and the follow
                // type; it is sent with the JSON media type and the cached CSRF token.
                val json = JSONObject()
                    .put("follow_user_id", followUserId)
                    .put("follow_type", followType)
                val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
                viewModel.toggleFollow(user, UserCache.getCsrfToken(), body)
            }
        }
        // Each LiveData goes to its SearchResultUserCallback case: loading, the users pages, the
        // follow result, the search word, the selected tab and the finished search's tab.
        viewModel.loading.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultUserCallback(this, 0)))
        viewModel.userTabResult.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultUserCallback(this, 1)))
        viewModel.followResult.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultUserCallback(this, 2)))
        viewModel.titleData.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultUserCallback(this, 3)))
        viewModel.currentTab.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultUserCallback(this, 4)))
        viewModel.searchedTab.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultUserCallback(this, 5)))
        firstLoad = false

    }
}
