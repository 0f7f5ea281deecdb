/*
 * Lists the proposals for a board in a paged, swipe-to-refresh list and opens a detail screen for
 * the one tapped. The board comes from the fragment's arguments into an activity-shared view
 * model. Every change of it reloads page one of the fragment's own list view model, whose loading
 * flag and list data drive the loading view and the adapter. Each row shows the proposal's boards
 * as horizontal chips, plus a status stamp, expandable content, a view count and a date. When the
 * detail screen returns a proposal id, that row's status is set to 1, its views go up and the list
 * is re-emitted so it redraws.
 */
package com.mi.global.bbslib.headlines.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.idanatz.oneadapter.OneAdapter
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.idanatz.oneadapter.external.event_hooks.ClickEventHook
import com.idanatz.oneadapter.external.modules.ItemModule
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.extentions.dpToPx
import com.mi.global.bbslib.commonbiz.extentions.invisible
import com.mi.global.bbslib.commonbiz.extentions.screenWidth
import com.mi.global.bbslib.commonbiz.extentions.show
import com.mi.global.bbslib.commonbiz.itemmodels.BoardItem
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.HeaderModel
import com.mi.global.bbslib.commonbiz.model.ProposalRecordDiffModel
import com.mi.global.bbslib.commonbiz.view.addSpacingDecoration
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.SimpleViewModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.LayoutResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.R
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import text.ContentTextParser
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ProposalListFragment : Hilt_ProposalListFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to this fragment, so each instance pages its own list; the board view model below is
     * shared with the host activity.
     */
    val proposalViewModel: PagedListViewModel2 by viewModels()
    val boardViewModel: SimpleViewModel by activityViewModels()
    val isXfcKey = "isXFC"
    var adapter: OneAdapter? = null
    var isXfc: Boolean = false
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; the result is the id of the proposal that was opened.
     */
    val detailLauncher =
        registerForActivityResult(lazy { ProposalDetailContract(this) }.value) { result ->
            val model = proposalViewModel.listData.value?.firstOrNull { it.getRecord()?.id == result }
            model?.run {
                record?.let {
                    it.status = 1
                    it.increaseViews()
                    /**
                     * Assigning the same list back to itself makes LiveData notify its observers,
                     * so the adapter redraws the changed record.
                     */
                    proposalViewModel.listData.value = proposalViewModel.listData.value
                }
            }
        }
    /**
     * Row module for a proposal; setupView runs once for each created row, and onBind runs on
     * every bind.
     */
    inner class ProposalItem : ItemModule<ProposalRecordDiffModel>() {
        private var forumsAdapter: OneAdapter? = null
        init {
            config { layoutResource = R.layout.proposal_item_layout }
            onCreate { setupView(it) }
            onBind { model, viewBinder, _ ->
                model.getRecord()?.let { record ->
                    val columnList = record.boards.orEmpty().mapIndexed{index,proposalInfoModel->
                        HeaderModel(index,proposalInfoModel.boardName)
                    }

                    val forumsRecyclerView = viewBinder.findViewById<RecyclerView>(R.id.forumsRecyclerView)
                    // A new chip adapter is built on every bind, replacing the one from the row's
                    // previous proposal; forumsAdapter holds only the latest one.
                    forumsAdapter = OneAdapter(forumsRecyclerView).attachItemModule(BoardItem())
                    forumsAdapter?.setItems(columnList)
                    val stampView = viewBinder.findViewById<ImageView>(R.id.proposal_stamp_view)
                    // Status 2, 3 and 4 show the approved, developing and solved stamps. Above 4
                    // the stamp is hidden, and at 1 or below it is hidden too. Hiding uses
                    // INVISIBLE, so the stamp keeps its space in the row.
                    if(record.status > 1) {
                        stampView.show()
                        when (record
                            .status) {
                            4 -> {
                                stampView.setImageResource(DrawableResources2.proposal_solved)
                                stampView.contentDescription = getString(StringResourceIds.str_des_solved)
                            }
                            3 -> {
                                stampView.setImageResource(DrawableResources2.proposal_developing)
                                stampView.contentDescription = getString(StringResourceIds.str_proposal_developing)
                            }
                            2 -> {
                                stampView.setImageResource(DrawableResources2.proposal_approved)
                                stampView.contentDescription = getString(StringResourceIds.str_des_approved)
                            }
                            else -> {
                                stampView.visibility = View.INVISIBLE
                            }
                        }
                    } else {
                        stampView.invisible()
                    }

                    val contentView = viewBinder.findViewById<ExpandableTextView>(R.id.textContent)
                    // The text view gets both its own click and its expand-link click, each
                    // opening the detail screen; a clickable view consumes its own taps, so the
                    // row hook below would not see them.
                    contentView.setOnClickListener {
                        model.getRecord()?.let { detailLauncher.launch(it.id) }
                    }
                    contentView.setOnOpenTextClickListener {
                        model.getRecord()?.let { detailLauncher.launch(it.id) }
                    }
                    contentView.setOriginalText(ContentTextParser.parse(record
                        .content))
                    viewBinder.findViewById<CommonTextView>(R.id.views_tv)
                        .text = getString(StringResourceIds.str_des_text_views,record.view_cnt)
                    viewBinder.findViewById<CommonTextView>(R.id.date_tv).apply {
                        val calendar = Calendar.getInstance()
                        // create_time is read as epoch milliseconds. The visible text uses the
                        // shared short format, while the content description spells out year,
                        // month, day, hours and minutes in the device's default zone and locale
                        // for screen readers.
                        calendar.timeInMillis = record.create_time
                        text = DateFormatUtils.dateFormat.format(calendar.time)
                        val fullFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                        fullFormat.timeZone = TimeZone.getDefault()
                        val fullCalendar = Calendar.getInstance()
                        fullCalendar.timeInMillis = record.create_time
                        contentDescription = fullFormat.format(fullCalendar.time)
                    }
                }
            }
            // Taps anywhere else on the row open the detail screen with the record's id.
            eventHooks += ClickEventHook<ProposalRecordDiffModel>().apply {
                onClick { model, _, _ ->
                    model.getRecord()?.let { detailLauncher.launch(it.id) }
                }
            }
        }

        /** A new row's views: background, the board chips' list and the text's measuring width (ProposalListCallback's last kind). */
        fun setupView(it: ViewBinder) {
            it.rootView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    CommonUiColors.feedItemBg
                )
            )
            val forumsRecyclerView =
                it.findViewById<RecyclerView>(R.id.forumsRecyclerView)
            // Chips run horizontally with 13 dp spacing; this is set once per created row rather
            // than on every bind.
            forumsRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            forumsRecyclerView.addSpacingDecoration(spacingInDp = 13, right = 7f, bottom = 0f)

            it.findViewById<ExpandableTextView>(R.id.textContent).apply {
                maxLines = 5
                // The expandable text is measured against the screen width minus 56 dp and
                // collapses past five lines.
                initWidth(screenWidth - 56f.dpToPx())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing argument bundle and a missing key both give false.
        isXfc = arguments?.getBoolean(isXfcKey, false) ?: false
        // Inflated with no parent, so the root's layout_ attributes are not resolved against a
        // container.
        return inflater.inflate(
            LayoutResources.common_sublist_page,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val loadingView = view.findViewById<CommonLoadingView>(R.id.loadingView)
        val refreshLayout = view.findViewById<SwipeRefreshLayout>(IdResources.swipeRefreshLayout)

        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addSpacingDecoration(spacingInDp = 7, right = 0f, bottom = 7f)
        refreshLayout.applyRefreshColors()
        refreshLayout.setOnRefreshListener(this)


        // The rows, the next page at the list's end and the empty row (ProposalListCallback kind 0).
        adapter = OneAdapter(recyclerView) { ProposalListCallback(this@ProposalListFragment, 0)(this) }

        // Switches between the loading indicator and the content on every change of the loading
        // flag.
        proposalViewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) {
                loadingView.showLoading()
            } else {
                loadingView.showContent()
            }
        })

        proposalViewModel.listData.observe(viewLifecycleOwner, Observer {
            adapter?.setItems(it)
            // Any list emission, including the one a refresh produces, ends the pull-to-refresh
            // spinner.
            refreshLayout.isRefreshing = false
        })

        boardViewModel.liveData.observe(viewLifecycleOwner, Observer {
            // Each board change, including the initial one set below, restarts the list from page
            // one.
            reload()
        })
        // Setting the board here fires the observer above and triggers the first load. A null
        // board loads the general list in reload.
        boardViewModel.liveData.value = arguments?.getParcelable<Board>("board")
        Log.d("H5", "ProposalListFragment isXFC $isXfc")
    }

    /**
     * Only the first page is requested: the board's proposals, or with no board the general list
     * (board 0, as ProposalListCallback's load-more asks for it).
     */
    fun reload() {
        proposalViewModel.reload(page = 1,
            boardId = boardViewModel.liveData.value?.board_id ?: 0)
    }

    /**
     * A pull-to-refresh reloads only the first page for the current board.
     */
    override fun onRefresh() {
        reload()
    }

}
