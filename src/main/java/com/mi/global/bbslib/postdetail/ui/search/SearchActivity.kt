/*
 * Runs the forum search screen: before a search it shows trending hot words and the saved history,
 * and after one it shows a five-tab pager of results. Typing and pressing search, tapping a hot
 * word or tapping a history word all end in saveSearchKeyword. That method records the word,
 * persists the list through MMKV, hands the keyword and tab type to the shared ThreadListViewModel
 * and swaps to the results layout. Emptying the field or tapping the back image runs
 * resetSearchState, which clears the view model's paging fields and each attached result
 * fragment's lists. The historyWords list and historyAdapter hold the same words in opposite
 * orders, so every edit has to update both.
 */
package com.mi.global.bbslib.postdetail.ui.search

import analytics.EventParams
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import app.res3.ViewIds
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.binding.ForumMainBinding
import app.event.ShareEvent
import app.res3.DrawableIds2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayoutManager
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListTab
import com.mi.global.bbslib.commonbiz.model.HotWordsModel
import com.mi.global.bbslib.commonbiz.viewmodel.SecondTab
import com.mi.global.bbslib.commonbiz.viewmodel.ThirdTab
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel
import com.mi.global.bbslib.commonui.ArrayRes
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.ContentPagerAdapter
import com.mi.global.bbslib.postdetail.adapter.HistoryWordAdapter
import com.mi.global.bbslib.postdetail.adapter.HotWordsAdapter
import com.mi.global.bbslib.postdetail.util.MyFlexboxLayoutManager
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Collections
import org.greenrobot.eventbus.ThreadMode
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/post/searchAll")
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {
    /**
     * Built on first access, which is the setContentView call in onCreate, so every later binding
     * reference points at the views actually on screen.
     */
    val binding by lazy {
        ForumMainBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity, so the same instance and its LiveData outlive configuration
     * changes.
     */
    val viewModel: ThreadListViewModel by viewModels()

    val hotWordAdapter: HotWordsAdapter by lazy {
        SearchActivityFactory(this, 1)() as HotWordsAdapter
    }

    val historyAdapter: HistoryWordAdapter by lazy {
        HistoryWordAdapter()
    }

    override fun initCurrentPage(): String {
        return "search-result"
    }

    private val allResultFragment by lazy { SearchResultAllFragment() }

    private val postsResultFragment by lazy { SearchResultPostsFragment() }

    private val forumsResultFragment by lazy { SearchResultForumsFragment() }

    private val topicsResultFragment by lazy { SearchResultTopicsFragment() }

    private val userResultFragment by lazy { SearchResultUserFragment() }

    /**
     * Oldest first, in the order words were searched, and this is the list that gets persisted;
     * historyAdapter shows the same words newest first and skips empty ones.
     */
    val historyWords = arrayListOf<String>()

    companion object {

        private const val KEY_HISTORY_WORD = "pref_key_history_word"

        private const val HISTORY_SPLIT_CHAR = "^"

        fun hideSoftInput(view: View?) = CommonUtils.hideKeyboard(view)

        // History words are stored as one string joined by HISTORY_SPLIT_CHAR
        fun saveHistoryWords(historyWords: ArrayList<String>) {
            val kv = MMKV.defaultMMKV()
            if (historyWords.isNotEmpty()) {
                val sb = StringBuilder()
                for (history in historyWords) {
                    sb.append(history).append(HISTORY_SPLIT_CHAR)
                }
                // Every word is followed by the separator, and the trailing one is dropped here:
                // ["a","b"] becomes "a^b^" and then "a^b".
                sb.deleteCharAt(sb.length - 1)
                kv.putString(KEY_HISTORY_WORD, sb.toString())
            } else {
                // An empty list is stored as an empty value, which initListener treats as blank
                // and answers by hiding the history block.
                kv.putString(KEY_HISTORY_WORD, "")
            }
        }
    }

    /** The search field (the keyboard is hidden from it when the screen is left). */
    val inputView: View get() = binding.searchBar.searchEditText

    /** Leaving the screen: the history words are kept and the search state cleared. */
    fun onExit() {
        saveHistoryWords(historyWords)
        resetSearchState()
    }

    fun getSearchKey(): String {
        // Line breaks typed or pasted into the field are stripped, so "phone\ncase" is searched as
        // "phonecase".
        return binding.searchBar.searchEditText.input.text.toString().replace("\n", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so ShareEvent only reaches this screen while it
        // exists.
        EventBus.getDefault().register(this)
        setContentView(binding.rootLayout)
        // Back closes the screen directly instead of first stepping back from results to the
        // history view.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // Listeners and the pager are wired before the observers, and hot words are requested
        // last, so the observers exist when the data arrives.
        initSearchBar()
        initListener()
        initContentPager()
        initViewAndDataObserve()
        viewModel.loadHotWords()
    }

    private fun initSearchBar() {
        binding.searchBar.let {
            it.setStatusBarHeightForActivity(this)
            // The right-hand text shows the cancel string in upper case and closes the screen.
            it.setRightText(getString(StringResourceIds.str_dialog_cancel).uppercase()) {
                finish()
            }
            it.searchEditText.setIcon(DrawableResources.cu_ic_search)
            it.searchEditText.setIconAccessibility(2)
            it.searchEditText.input.setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?,
                ): Boolean {
                    // Returns true only for the search action, so other IME actions keep their
                    // default handling; a search always uses SecondTab.
                    return (actionId == EditorInfo.IME_ACTION_SEARCH).also {
                        if (it) {
                            saveSearchKeyword(getSearchKey(), SecondTab)
                        }
                    }
                }
            })
            it.searchEditText.requestInputFocus()
            it.searchEditText.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The watcher acts only once the field becomes empty, and that switches back
                    // to the hot word and history view.
                    if (binding.searchBar.searchEditText.input.length() == 0) {
                        CommonUtils.hideKeyboard(binding.searchBar.searchEditText)
                        binding.secondLinearLayout.visibility = View.GONE
                        binding.linearLayout.visibility = View.VISIBLE
                        resetSearchState()
                    }
                }
            })
        }
        // The screen starts on the hot word and history view, with the results hidden.
        binding.secondLinearLayout.visibility = View.GONE
        binding.linearLayout.visibility = View.VISIBLE
    }

    private fun initListener() {
        binding.secondRecyclerView.let {
            it.adapter = hotWordAdapter
            // Hot words are laid out in two columns.
            it.layoutManager = GridLayoutManager(this, 2)
        }
        // A hot word without a title searches by its name with SecondTab, while one with a title
        // searches by the title with ThirdTab; the key is read back from the field, so it also
        // loses any line breaks.
        hotWordAdapter.onItemClick = { item -> item as HotWordsModel.Data?
            if (item?.title.isNullOrEmpty()) {
                binding.searchBar.searchEditText.input.setText(item?.name)
                saveSearchKeyword(getSearchKey(), SecondTab)
            } else {
                binding.searchBar.searchEditText.input.setText(item?.title)
                saveSearchKeyword(getSearchKey(), ThirdTab)
            }
        }

        AccessibilityUtils.setButtonRole(binding.backImage)
        binding.backImage.setOnClickListener {
            // Setting empty text runs the watcher in initSearchBar, which resets the search; hot
            // words are then reloaded and the tab index goes back to -1.
            binding.searchBar.searchEditText.input.setText("")
            viewModel.loadHotWords()
            currentTabIndex = -1
        }
        // Restores the history saved by saveHistoryWords when the screen opens.
        val words = MMKV.defaultMMKV().decodeString(KEY_HISTORY_WORD, "")
        if (words.isNullOrBlank()) {
            binding.constraintLayout.visibility = View.GONE
        } else {
            binding.constraintLayout.visibility = View.VISIBLE
            // For example, "a^b^c" splits into [a, b, c], and that order is kept in historyWords.
            val strings: List<String> = words.split(HISTORY_SPLIT_CHAR)
            if (strings.isNotEmpty()) {
                // Cleared before filling, so running this again doesn't duplicate words.
                historyWords.clear()
                historyWords.addAll(strings)
                // The most recent searches are shown first
                val list: List<String> = if (strings.size <= 1) {
                    // With a single word no reversal is needed, so the list is just copied.
                    listOf(*strings.toTypedArray())
                } else {
                    strings.toMutableList().apply {
                        Collections.reverse(this)
                    }
                }

                // Empty pieces are kept in historyWords but never shown.
                list.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        historyAdapter.data.add(it)
                    }
                }
                historyAdapter.notifyDataSetChanged()
            }
        }

        val layoutManager: FlexboxLayoutManager = MyFlexboxLayoutManager(this)
        layoutManager.flexWrap = 1
        layoutManager.flexDirection = 0
        binding.recyclerView.let {
            it.layoutManager = layoutManager
            it.adapter = historyAdapter
            it.viewTreeObserver.addOnGlobalLayoutListener(
                SearchLayoutListener(
                    binding, this
                )
            )
        }
        historyAdapter.onWordClick = { index, word ->
            binding.searchBar.searchEditText.input.setText(word.toString())
            saveSearchKeyword(getSearchKey(), SecondTab)
        }
        // Only the persisted list is cleared here. historyAdapter.items keeps its entries, and
        // only the container is hidden.
        // The history's clear-all button asks first, then clears the words shown and kept.
        findViewById<View>(ViewIds.deleteHistoryButton).setOnClickListener(SearchActivityClickListener(this, binding, 0))
        // Hides the whole history block after emptying and persisting the list.
        historyAdapter.onClearClick = {
            historyWords.clear()
            saveHistoryWords(historyWords)
            binding.constraintLayout.visibility = View.GONE
        }
        // The adapter is newest first and historyWords oldest first, so the word is removed from
        // historyWords by value and from the adapter by its position.
        historyAdapter.onWordDelete = { index, word ->
            historyWords.remove(word.toString())
            saveHistoryWords(historyWords)
            historyAdapter.data.removeAt(index)
            historyAdapter.notifyDataSetChanged()
            if (historyWords.isEmpty()) {
                binding.constraintLayout.visibility = View.GONE
            }
        }

        // setCompoundDrawables uses the drawable's own bounds, so a 12dp square is set first; if
        // the drawable can't be loaded, no icon is shown.
        val drawableEnd = resources.getDrawable(DrawableIds2.pd_ic_next_view_more, null)?.also { drawable ->
            drawable.setBounds(
                0,
                0,
                CommonUtils.dpToPx(this, 12.0F),
                CommonUtils.dpToPx(this, 12.0F)
            )
        }
        binding.titleText.setCompoundDrawables(null, null, drawableEnd, null)
        AccessibilityUtils.setButtonRole(binding.titleText)
        binding.titleText.setOnClickListener {
            // The "view more" title expands the history list to its full height and then hides
            // itself, so it works only once per screen.
            binding.recyclerView.layoutParams = binding.recyclerView.layoutParams.apply {
                height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.titleText.visibility = View.GONE
        }
        allResultFragment.loadMoreHelper = {
            SearchActivityCallbacks(this, 4)(it)
        }
    }

    private fun initContentPager() {
        val fragments = arrayListOf<Fragment>(
            allResultFragment,
            postsResultFragment,
            forumsResultFragment,
            topicsResultFragment,
            userResultFragment,
        )
        // The tab titles must line up with the fragment order above: All, Posts, Forums, Topics,
        // Users.
        val names = resources.getStringArray(ArrayRes.searchResult)
        val contentAdapter = ContentPagerAdapter(supportFragmentManager, names, fragments, 0)

        binding.viewPager.adapter = contentAdapter
        binding.tabStrip.setViewPager(binding.viewPager)
        binding.tabStrip.setTextColorResource(
            CommonUiColors.slideTabNormalTextColor
        )
        binding.tabStrip.setSelectedTextColorResource(
            CommonUiColors.slideTabSelectedTextColor
        )
        // 14sp is converted to pixels and truncated; at a scale of 3.0 this gives 42.
        binding.tabStrip.setTextSize(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
                .toInt()
        )
        binding.tabStrip.setDividerColor(0)
        binding.tabStrip.setShouldExpand(false)
        binding.tabStrip.setTabPaddingLeftRight(0)


        binding.tabStrip.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Records the tab the user picked; the name lookup below relies on the pager
                // having exactly five pages.
                currentTabIndex = position
                // The selected tab under the names the result pages and searchResultsSuspend read
                // (same order as the pager's fragments).
                viewModel.currentTab.value = arrayOf("All", "Posts", "Forums", "Topics", "Users")[position]
            }
        })
    }

    /**
     * -1 means no tab has been picked since the screen opened or since the back image was tapped.
     */
    var currentTabIndex = -1
    private fun initViewAndDataObserve() {
        // Shows a loading dialog while the view model reports loading, and hides it otherwise.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading == true) showLoadingDialog() else hideLoadingDialog()
        }
        // The hot words (LoadHotWordsCoroutine posts them to hotWords) fill the trending list.
        viewModel.hotWords.observe(this) { SearchActivityCallbacks(this, 3)(it!!) }
        // A second observer on the same data refreshes the user results list, but only once that
        // fragment is attached.
        viewModel.hotWords.observe(this) {
            userResultFragment.takeIf { it.isAdded }?.let { it.adapter.notifyDataSetChanged() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRecordHitSearchTarget(e: ShareEvent) {
        // Events can still arrive after destruction begins, so they are ignored once the activity
        // is destroyed.
        if (!isDestroyed) {
            recordHitSearchTarget()
        }
    }

    fun saveSearchKeyword(searchKey: String?, tabType: ThreadListTab) {
        // Null, empty and whitespace-only keys do nothing at all: no history entry, no search and
        // no layout switch.
        if (TextUtils.isEmpty(searchKey) || TextUtils.isEmpty(searchKey?.trim())) return
        var isNew = true
        historyWords.forEach {
            if (it == searchKey) {
                isNew = false
                // This only skips to the next element, so the scan still runs to the end; isNew is
                // what records the match.
                return@forEach
            }
        }
        // A repeated word keeps its old place, so searching an older word again doesn't move it to
        // the front; only the persisted list grows, not historyAdapter.
        if (isNew) {
            historyWords.add(searchKey!!)
            saveHistoryWords(historyWords)
        }
        // The keyboard is hidden and the tab type set before loading, so the load uses the type
        // for this search.
        CommonUtils.hideKeyboard(binding.searchBar.searchEditText)
        viewModel.tabType = tabType
        searchKey?.apply {
            AnalyticsTracker.trackEvent(
                "StartSearch",
                EventParams(25).put(this, "keyword").build()
            )
            // The plain text goes to titleData, while searchKeyword gets the URL-encoded form, or
            // empty if encoding returns null.
            viewModel.titleData.value = this
            viewModel.searchKeyword = CommonUtils.encodeForUrl(this) ?: ""
        }
        viewModel.loadSearchResults()
        // The results are shown as soon as loading starts, not when it finishes.
        binding.secondLinearLayout.visibility = View.VISIBLE
        binding.linearLayout.visibility = View.GONE
    }

    fun recordHitSearchTarget() {
        // The event reports whatever is currently in the field, not necessarily the last word
        // submitted.
        val searchKey = getSearchKey()
        AnalyticsTracker.trackEvent(
            "HitSearchTarget",
            EventParams(25).put(searchKey, "keyword").build()
        )
    }

    fun resetSearchState() {
        // Puts paging back at its starting values (page 1, empty cursors, more allowed), so the
        // next search starts from the first page.
        viewModel.run {
            searchKeyword = ""
            historyAfterId = ""
            hasMoreHistory = true
            trendingAfterId = ""
            hasMoreTrending = true
            trendingPage = 1
            isTrendingLoaded = true
            sortKey = ""
            canLoadMore = true
            historyPage = 1
            canRefresh = true
        }
        binding.apply {
            secondLinearLayout.visibility = View.GONE
            linearLayout.visibility = View.VISIBLE
        }
        historyAdapter.notifyDataSetChanged()
        // The pager may not have attached every fragment yet, and unattached ones are skipped so
        // their adapters aren't touched.
        allResultFragment.takeIf { it.isAdded }?.apply {
            forumsAdapter.boards?.takeIf { it.isNotEmpty() }?.apply {
                clear()
                forumsAdapter.notifyDataSetChanged()
            }
            topicsAdapter.data?.takeIf { it.isNotEmpty() }?.apply {
                clear()
                topicsAdapter.notifyDataSetChanged()
            }
            usersAdapter.data?.takeIf { it.isNotEmpty() }?.apply {
                clear()
                usersAdapter.notifyDataSetChanged()
            }
            // The posts exposure listener is refreshed before the list is cleared.
            postsAdapter.exposureListener?.refresh()
            postsAdapter.items?.takeIf { it.isNotEmpty() }?.apply {
                clear()
                postsAdapter.notifyDataSetChanged()
            }
        }
        postsResultFragment.takeIf { it.isAdded }?.apply {
            adapter.exposureListener?.refresh()
            adapter.items?.takeIf { it.isNotEmpty() }?.apply {
                clear()
                adapter.notifyDataSetChanged()
            }
        }
        forumsResultFragment.takeIf { it.isAdded }?.apply {
            forumsAdapter.boards?.takeIf { it.isNotEmpty() }?.apply {
                clear()
                forumsAdapter.notifyDataSetChanged()
            }
        }
        topicsResultFragment.takeIf { it.isAdded }?.apply {
            adapter.records?.takeIf { it.isNotEmpty() }?.apply {
                clear()
                adapter.notifyDataSetChanged()
            }
        }
        userResultFragment.takeIf { it.isAdded }?.apply {
            adapter.data?.takeIf { it.isNotEmpty() }?.apply {
                clear()
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in onCreate.
        EventBus.getDefault().unregister(this)
    }
}
