/*
 * Bottom sheet for moving a post to another board and editing its topics. onViewCreated seeds the
 * selection from detailModel and wires the buttons. The topic and board pickers are separate
 * activities whose results come back through onActivityResult under request codes 1001 and 1002.
 * Each change to the selection runs updateConfirmButton, which compares the current selection with
 * the post's original one. The confirm button hands the chosen board id and topics to
 * resultCallback and then closes the sheet.
 */
package com.mi.global.bbslib.postdetail.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PollDialogBinding
import app.lambdas.ThreadMoveCallback
import app.res3.StyleIds
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.extentions.setOnSingleTapListener
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import compat.ResourceColors
import com.alibaba.android.arouter.core.LogisticsCenter
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class MoveThreadDialog : BottomSheetDialogFragment() {

    var detailModel: ShortContentDetailModel? = null

    var resultCallback: ThreadMoveCallback? = null

    var selectedBoard: Board? = null

    /**
     * Set in onCreateView. updateConfirmButton and onViewCreated dereference it with !!, so they
     * must not run before the view is created.
     */
    private var _binding: PollDialogBinding? = null

    private val topicAdapter: TopicShortAdapter by lazy {
        TopicShortAdapter()
    }

    private fun openTopicSearch() {
        // Falls back to an empty page name when the host activity is not a CommonBaseActivity.
        val curPage = (requireActivity() as? CommonBaseActivity)?.getCurPage() ?: ""
        // The current topics are passed to the search screen as records, so it opens with them
        // already selected.
        val selectTopics =
            ArrayList(
                topicAdapter.data.map {
                    TopicSearchResultModel.Data.Record(
                        topic_id = it.topic_id,
                        topic_name = it.topic_name
                    )
                }
            )
        val postcard = HomepageHelpers.buildPostcard(
            "/post/searchTopic",
            "isFirstPage",
            false,
            "sourceLocation",
            curPage
        ).withParcelableArrayList("selectTopics", selectTopics)
        // completion resolves the route to its destination class. That lets a plain Intent be
        // started from this fragment, so the result is delivered to this fragment's
        // onActivityResult.
        LogisticsCenter.completion(postcard)
        val intent = Intent(requireActivity(), postcard.destination)
        intent.putExtras(postcard.extras)
        // 1001: topic search
        startActivityForResult(intent, 1001)
    }

    /** A topic row's click (the topic list's item click): opens the topic search. */
    fun onItemSelected() = openTopicSearch()

    /** The same dialog's parts under the names its click listener (MoveThreadDialogClickListener) uses. */
    val shortContentDetail get() = detailModel
    fun getListAdapter() = topicAdapter
    fun updateBoardView() = updateConfirmButton()
    fun onTopicClick() = openTopicSearch()

    /** The confirm: (post aid, chosen board, topics) handed to resultCallback as its board id and topics. */
    val onMoveConfirm: ((Long?, Board?, List<Topic>) -> Unit)?
        get() = resultCallback?.let { callback -> { _, board, topics -> callback.onResult(board?.board_id, topics) } }

    /**
     * The forum row is hidden when no board is chosen. Its title falls back to an empty string,
     * and the spoken description is built from that title.
     */
    private fun updateConfirmButton() {
        val binding = _binding!!
        binding.forumCstLayout.visibility = if (selectedBoard != null) View.VISIBLE else View.GONE
        val board = selectedBoard
        binding.forumTitle.text = board?.board_name ?: ""
        binding.forumTitle.contentDescription =
            context?.getString(StringResourceIds.str_des_forum_name, binding.forumTitle.text)
        // Confirm stays disabled while nothing is selected or the selection equals the original one
        val enabled =
            if (board != null) {
                val originBoard = detailModel?.data?.board?.firstOrNull()
                val originTopics = detailModel?.data?.topics ?: emptyList()
                val isSameBoard = originBoard?.board_id == board.board_id
                val currentTopics = topicAdapter.data
                // Topic order is ignored: origin ids [1, 2] and current ids [2, 1] count as the
                // same, while [1, 2] against [1, 3] does not.
                val isSameTopics =
                    originTopics.size == currentTopics.size &&
                        originTopics.all { originTopic ->
                            currentTopics.any { currentTopic ->
                                originTopic.topic_id == currentTopic.topic_id
                            }
                        }
                !(isSameBoard && isSameTopics)
            } else {
                false
            }
        binding.rightTextView.isEnabled = enabled
        if (enabled) {
            binding.rightTextView.setTextColor(ResourceColors.getColor(resources, CommonUiColors.cuColorPrimary))
        } else {
            binding.rightTextView.setTextColor(ResourceColors.getColor(resources, CommonUiColors.commonListUnEnable))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers leave the selection as it was, and a null payload is ignored
        // too.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // topic search
                1001 -> {
                    val selectTopics = data?.getParcelableArrayListExtra<TopicSearchResultModel.Data.Record>("data")
                    if (selectTopics != null) {
                        topicAdapter.submit(selectTopics.map { record ->
                            Topic(record.topic_id, record.topic_name)
                        })
                        updateConfirmButton()
                    }
                }

                // board search
                1002 -> {
                    val searchBoard = data?.getParcelableExtra<ForumListModel.Data.ForumListItem.Board>("data")
                    if (searchBoard != null) {
                        // Null banner and name from the search result become empty strings to fit
                        // Board.
                        selectedBoard = with(searchBoard) {
                            Board(
                                announce_cnt,
                                banner ?: "",
                                board_id,
                                board_name ?: "",
                                collect,
                                collect_cnt
                            )
                        }
                        updateConfirmButton()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PollDialogBinding.bind(inflater.inflate(app.res3.LayoutIds.pd_dialog_move_thread, container, false)).apply { _binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding!!
        AccessibilityUtils.setButtonRole(binding.leftTextView)
        binding.leftTextView.setOnClickListener {
            // dismissAllowingStateLoss avoids the exception that dismiss throws once the host
            // state has been saved.
            dismissAllowingStateLoss()
        }
        AccessibilityUtils.setButtonRole(binding.rightTextView)
        binding.rightTextView.setOnClickListener {
            // The callback receives a null board id when the user removed the board with the
            // delete button.
            resultCallback?.onResult(selectedBoard?.board_id, topicAdapter.data)
            dismissAllowingStateLoss()
        }
        AccessibilityUtils.setButtonRole(binding.forumDelBtn)
        binding.forumDelBtn.setOnClickListener {
            // Clearing the board hides the forum row and disables confirm.
            selectedBoard = null
            updateConfirmButton()
        }
        AccessibilityUtils.setButtonRole(binding.selTopicConstrain)
        binding.selTopicConstrain.setOnClickListener {
            openTopicSearch()
        }
        AccessibilityUtils.setButtonRole(binding.selForumConstrain)
        // 1002: the forum picker, handled in onActivityResult.
        binding.selForumConstrain.setOnClickListener(MoveThreadDialogClickListener(this, 3))
        topicAdapter.setOnItemClickListener { _, _, _ ->
            openTopicSearch()
        }
        binding.topicsList.setOnSingleTapListener {
            openTopicSearch()
        }
        binding.topicsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.topicsList.adapter = topicAdapter
        // Starts from the post's first board and its existing topics. With the adapter holding
        // those topics unchanged, the final updateConfirmButton finds the same board and the same
        // topics, so confirm starts disabled.
        selectedBoard = detailModel?.data?.board?.firstOrNull()
        topicAdapter.submit(detailModel?.data?.topics)
        // Rechecks the confirm state whenever the adapter reports a change to its topics.
        topicAdapter.adapterListener = {
            updateConfirmButton()
        }
        updateConfirmButton()
    }
}
