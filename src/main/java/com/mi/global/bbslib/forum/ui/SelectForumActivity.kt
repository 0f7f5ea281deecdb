/*
 * Lets the user pick a forum board and returns it to the caller as an activity result. The full
 * forum list is loaded through ForumListViewModel and shown first as categories under a sticky
 * header. Choosing a category swaps in that category's boards, and choosing a board, from the
 * board list or the suggestion list, sets RESULT_OK with the item under "data" and finishes. The
 * search bar's cancel text also finishes, and clearing the search text hides the suggestion list.
 */
package com.mi.global.bbslib.forum.ui

import forum.adapter.ForumBoardAdapter
import forum.adapter.ForumCategoryAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchListBinding
import com.mi.global.bbslib.commonbiz.model.ForumListItemWrapper
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import app.resources4.DrawableRes
import app.resources4.IdRes
import sticky.StickyHeadDecoration
import java.util.Locale

@Route(path = "/forum/selectForum")
class SelectForumActivity : Hilt_SelectForumActivity(), TextWatcher {

    /**
     * Read from the launching intent and passed on to loadForumAll, so the caller decides whether
     * those forums are listed.
     */
    private var showXfcForum = false
    private var boardId: Int = -1
    val forumViewModel: ForumListViewModel by viewModels()

    val binding by lazy {
        SearchListBinding.inflate(layoutInflater)
    }

    private val categoryAdapter by lazy { ForumCategoryAdapter(this) }
    private val boardAdapter by lazy { ForumBoardAdapter(true) }
    val selectedBoardAdapter by lazy { ForumBoardAdapter(true) }

    private var stickyDecoration: StickyHeadDecoration? = null

    /**
     * Shared by both board adapters; an item that is not Parcelable still returns RESULT_OK, just
     * without the "data" extra.
     */
    private val boardClickListener: (Any?) -> Unit = { itemModel ->
        val resultIntent = Intent()
        if (itemModel is Parcelable) {
            resultIntent.putExtra("data", itemModel)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showXfcForum = intent.getBooleanExtra("isShowXfcForum", false)
        boardId = intent.getIntExtra("boardId", -1)
        binding.apply {
            val boardType = stickyHeader.findViewById<CommonTextView>(IdRes.boardType)
            // The index is bounds-checked, so a position past the end of the category data leaves
            // the header text unchanged.
            stickyHeader.setDataCallback { itemPosition ->
                if (categoryAdapter.data.isNotEmpty() && itemPosition < categoryAdapter.data.size) {
                    val data = categoryAdapter.data[itemPosition]
                    boardType.text = data.board_type
                }
            }
            stickyDecoration = StickyHeadDecoration(stickyHeader, 0)
            stickyDecoration?.apply {
                // Returns no header text while the category list is hidden or empty, so the header
                // has nothing to show while boards are listed.
                dataCallback = {
                    if (categoryAdapter.data.isNotEmpty() && binding.listView.isVisible) {
                        val data = categoryAdapter.data
                        data[it].board_type
                    } else {
                        null
                    }
                }
                // Disabled until forumListLive delivers data, which enables it only for a
                // non-empty list.
                setEnabled(false)
            }

            // The keyword is set to the joined label before loading begins.
            forumViewModel.keyword = getString(StringResourceIds.str_joined)
            listView.layoutManager = LinearLayoutManager(this@SelectForumActivity)
            listView.adapter = categoryAdapter

            val layoutManager = LinearLayoutManager(this@SelectForumActivity)
            resultList.layoutManager = layoutManager
            resultList.addItemDecoration(ForumSelectItemDecoration(this@SelectForumActivity, 0))
            stickyDecoration?.let {
                resultList.addItemDecoration(it)
            }
            resultList.adapter = boardAdapter

            val manager = LinearLayoutManager(this@SelectForumActivity)
            suggestionList.layoutManager = manager
            suggestionList.addItemDecoration(ForumSelectItemDecoration(this@SelectForumActivity, 1))
            suggestionList.adapter = selectedBoardAdapter

            searchBar.setStatusBarHeightForActivity(this@SelectForumActivity)
            // The cancel label is uppercased with the device locale and simply closes the screen.
            val cancel = getString(StringResourceIds.str_dialog_cancel).uppercase(Locale.getDefault())
            searchBar.setRightText(cancel) { v -> finish() }
            searchBar.searchEditText.input.addTextChangedListener(this@SelectForumActivity)
            val empty = CommonEmptyView(this@SelectForumActivity)
            empty.setImageAndText(DrawableRes.frm_empty_forum_list, StringResourceIds.str_no_items_here)
            boardAdapter.setEmptyView(empty)

            val def = searchBar.searchEditText.input
            // The editor action on the search field is handled by ForumSearchEditorActionListener,
            // which receives the field and this activity.
            def.setOnEditorActionListener(ForumSearchEditorActionListener(def, this@SelectForumActivity))

            //点击事件
            boardAdapter.onBoardClick = boardClickListener
            selectedBoardAdapter.onBoardClick = boardClickListener
            // Choosing a category shows its boards (each with its select button) in place of the
            // category list and hides the sticky header.
            categoryAdapter.onSelectionChanged = {
                forumViewModel.selectedIndex = it
                boardAdapter.setItems(forumViewModel.getSelectedBoards())
                listView.isGone = true
                resultList.isVisible = true
                stickyHeader.isGone = true
            }

            forumViewModel.tabsLive.observe(this@SelectForumActivity) {
                // Category tabs replace the adapter's list; the cast lets setList take the tab
                // list as wrappers.
                categoryAdapter.setList(it as Collection<ForumListItemWrapper>?)
            }
            forumViewModel.forumListLive.observe(this@SelectForumActivity) {
                // Null emissions are skipped; otherwise the category view is shown again in place
                // of the board list and the sticky header.
                if (it == null) return@observe
                it.run {
                    categoryAdapter.setList(this)
                    listView.isVisible = true
                    resultList.isGone = true
                    stickyHeader.isVisible = true
                    stickyDecoration?.setEnabled(isNotEmpty())
                }
            }
            //加载数据
            forumViewModel.loadForumAll(true, true, showXfcForum)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only empty text is handled: it hides the suggestion list, and nothing in this class
        // shows it again.
        if (TextUtils.isEmpty(s)) {
            binding.suggestionList.visibility = View.GONE
        }
    }

    /**
     * Empty because TextWatcher requires it; only onTextChanged reacts to input.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
