/*
 * Shows one board's proposals in a pager with a single tab, titled with a fallback name until a
 * board with an id and a name arrives. The board comes from the launch extras, or later from the
 * forum picker's result in onActivityResult. Either way it is written to viewModel.board, whose
 * observer retitles the tabs. A picked board is also written to boardViewModel, so the list pages
 * reload. The create and other buttons are wired to ProposalCenterClickListener kinds 1 and 0.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.viewmodel.ProposalCenterViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.SimpleViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import app.binding.ProposalCenterBinding
import android.util.TypedValue
import android.view.Gravity
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.utils.FontWeight

/**
 * Proposal centre of a board: one proposal list page per tab, "create" opens the proposal editor
 * for thread_id (after login) and "other" picks another board, whose proposals then load.
 * Opened by "/proposal/center" with the extras thread_id and board.
 */
@Route(path = "/proposal/center")
class ProposalCenterActivity : Hilt_ProposalCenterActivity() {
    @JvmField
    var thread_id: Long = 0L

    @JvmField
    var board: Board? = null

    @JvmField
    var tabTitles: Array<String> = arrayOf()

    val binding: Lazy<ProposalCenterBinding> = lazy { ProposalCenterInitializer(this, 0).invoke() as ProposalCenterBinding }

    val viewModel: ProposalCenterViewModel by viewModels()

    /** Shared with the list pages, which reload when the board in it changes. */
    val boardViewModel: SimpleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra keeps the current 0L.
        thread_id = intent.getLongExtra("thread_id", thread_id)
        board = intent.getParcelableExtra("board")
        // Filled before the mediator attaches, since its tab callback reads tabTitles by position.
        tabTitles = arrayOf(getString(StringResourceIds.str_proposal_name))
        setContentView(binding.value.root)

        binding.value.apply {
            pager.adapter = ProposalCenterPagerAdapter(this@ProposalCenterActivity)
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.text = tabTitles[position]
                val tabView = CommonTextView(this@ProposalCenterActivity).apply {
                    // TabLayout puts a tab's text into the custom view's view with this id, so a
                    // later setText on the tab reaches this view.
                    id = android.R.id.text1
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    fontWeight = FontWeight.MEDIUM
                }
                tab.customView = tabView
            }.attach()
            tvCreate.setOnClickListener(ProposalCenterClickListener(this@ProposalCenterActivity, 1))
            tvOther.setOnClickListener(ProposalCenterClickListener(this@ProposalCenterActivity, 0))
        }
        // A board (from the extras or picked later) renames the tab after it.
        viewModel.board.observe(this) { board ->
            if (board != null) {
                // A board with id 0 or an empty name keeps the current titles; for example,
                // board_id 7 named "Camera" gives ["Camera"].
                tabTitles =
                    if (board.board_id != 0 && board.board_name.orEmpty().length > 0) arrayOf(board.board_name.orEmpty())
                    else tabTitles
                val binding: ProposalCenterBinding = binding.value
                tabTitles.forEachIndexed { index, title ->
                    binding.tabLayout.getTabAt(index)?.setText(title)
                }
            }
        }
        // Set after the observer is registered; with no board extra the fallback title stays.
        board?.let { viewModel.board.value = it }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks change nothing.
        if (requestCode != REQUEST_SELECT_FORUM || resultCode != RESULT_OK) return
        val picked = data?.getParcelableExtra<ForumListModel.Data.ForumListItem.Board>("data") ?: return
        // Converted to the commonbiz Board, copying six of the picked item's fields.
        val selected = Board(picked.announce_cnt, picked.banner, picked.board_id, picked.board_name, picked.collect, picked.collect_cnt)
        board = selected
        viewModel.board.value = selected
        // Pushes the board to the list pages that share boardViewModel; the cast assumes its
        // liveData is mutable.
        @Suppress("UNCHECKED_CAST")
        (boardViewModel.liveData as MutableLiveData<Any?>).value = selected
    }

    companion object {
        /** Request code ProposalCenterClickListener opens the forum selection with. */
        const val REQUEST_SELECT_FORUM = android.R.bool.config_sendPackageName
    }
}
