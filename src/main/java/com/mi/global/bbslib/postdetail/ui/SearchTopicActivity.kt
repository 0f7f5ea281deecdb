/*
 * Searches topics as the user types and lets them pick topics. Each qualifying keystroke cancels
 * all earlier pending searches on the input view and posts a new one a second later, so only the
 * last query runs. Topics already chosen arrive in the "selectTopics" extra, are stored in the
 * view model's shareData and are passed to the adapter. Every view-model LiveData is routed to a
 * separate SearchTopicCallback index. createNewTopic shows a loading dialog, records currentTopic
 * and asks the view model to create the topic.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import com.mi.global.bbslib.commonbiz.viewmodel.searchTopics
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.CommonSearchEditText
import com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchViewModel
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.me.ui.ObserverAdapter
import com.mi.global.bbslib.postdetail.adapter.TopicSearchAdapter3
import statusbar.StatusBarHelper
import app.binding.SearchTopicBinding

@Route(path = "/post/searchTopic")
class SearchTopicActivity : Hilt_SearchTopicActivity() {
    companion object {
        const val FLAG_NONE = 0
    }

    val binding by lazy { SearchTopicBinding.inflate(layoutInflater) }
    val topicAdapter by lazy { TopicSearchAdapter3(this) }
    val viewModel by viewModels<TopicSearchViewModel>()
    /**
     * Set by createNewTopic to the text being created.
     */
    var currentTopic = ""

    private val listener = SearchTopicCallback(this, 0)
    /**
     * actions is declared below this watcher, but it is only read when text changes, after the
     * activity is fully constructed.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val etSearch: CommonSearchEditText = binding.confirmSearchBar.confirmSearchEditText

            // Queries shorter than 2 or longer than 20 characters cancel every pending search and
            // reload the adapter instead. For example, deleting back to "a" drops a queued "ab"
            // search.
            if (p0 == null || p0.isEmpty() || p0.length < 2 || p0.length > 20) {
                if (!actions.isEmpty()) {
                    actions.forEach {
                        etSearch.input.removeCallbacks(it as Runnable)
                    }
                }
                topicAdapter.reloadData()
                return
            }

            // Debounce the search: only the latest pending query is posted.
            val key = p0.toString()
            val searchTopicRunnable = Runnable {
                // Searching starts from two characters on
                if (key.length >= 2) {
                    viewModel.keyword = key
                    viewModel.launch { viewModel.searchTopics(key, 10, "") }
                }
            }
            actions.add(searchTopicRunnable)

            // The new runnable is not posted yet, so removing it here has no effect, while every
            // earlier one is cancelled. Typing "ab" and then "abc" within a second runs only
            // "abc", one second after the last keystroke.
            if (!actions.isEmpty()) {
                actions.forEach {
                    etSearch.input.removeCallbacks(it as Runnable)
                }
            }

            etSearch.input.postDelayed(
                searchTopicRunnable,
                1000L
            )
        }
    }
    val actions = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Topics already chosen by the caller seed shareData. Without the extra, shareData keeps
        // its existing value.
        intent.getParcelableArrayListExtra<TopicSearchResultModel.Data.Record>("selectTopics")?.let {
            viewModel.shareData.value = it
        }
        // Must follow the seeding above so the adapter receives the passed-in topics.
        topicAdapter.setPreviouslySelectedTopics(viewModel.shareData.value)
        topicAdapter.topicPicker = listener
        // Starts with the confirm bar visible and the cancel bar hidden.
        toggleEmptyView(false)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = topicAdapter

        binding.confirmSearchBar.confirmSearchEditText.setOnEditClickListener(SearchTopicClickListener(this, 0))
        binding.confirmSearchBar.titleBar.setSubmitButtonVisible(false)
        binding.confirmSearchBar.titleBar.setSubmitButton(
            R.string.str_dialog_confirm_btn_text,
            listener = SearchTopicClickListener(this, 1)
        )

        (binding.cancelSearchBar.secondView as CommonSearchEditText).input.addTextChangedListener(textWatcher)
        binding.cancelSearchBar.firstView.setOnClickListener(SearchTopicClickListener(this, 2))
        (binding.cancelSearchBar.thirdView as View).layoutParams.height = StatusBarHelper(this).height

        // Error, topic list, search result and post data each go to a SearchTopicCallback with its
        // own index.
        viewModel.errorData.observe(this, ObserverAdapter(27, SearchTopicCallback(this, 1)))
        viewModel.topicsData.observe(this, ObserverAdapter(27, SearchTopicCallback(this, 2)))
        viewModel.searchData.observe(this, ObserverAdapter(27, SearchTopicCallback(this, 3)))
        viewModel.postsData.observe(this, ObserverAdapter(27, SearchTopicCallback(this, 4)))
        // The initial topic list is requested once all observers are attached.
        viewModel.getTopics(30, "order")
    }

    /**
     * Shows the loading dialog and remembers the topic text, then asks the view model to create
     * the topic with the cached CSRF token.
     */
    fun createNewTopic(topicStr: String) {
        showLoadingDialog()
        val token = UserCache.getCsrfToken()
        currentTopic = topicStr
        viewModel.createTopic(token, topicStr)
    }

    /**
     * true shows the cancel bar and hides the confirm bar, and false does the opposite.
     */
    fun toggleEmptyView(isCancelSearchStatus: Boolean) {
        binding.confirmSearchBar.root.visibility = if (isCancelSearchStatus) View.GONE else View.VISIBLE
        binding.cancelSearchBar.root.visibility = if (isCancelSearchStatus) View.VISIBLE else View.GONE
    }

}
