/*
 * Shows a refreshable, paged list of headline threads and keeps each row in step with actions
 * taken here or elsewhere in the app. PagedListViewModel5 supplies the pages, which the listData
 * observer filters down to "thread" items and hands to HeadlineListAdapter. Swipe and load-more
 * gestures call back into the same view model. Taps on the like button and the more menu start
 * requests whose answers return through dialog callbacks or commonViewModel LiveData observers,
 * and each answer patches a single row. Broadcasts from FeedEvents and FeedSignal arrive in
 * update, which removes or edits rows by aid or author; the activity registers for them in
 * onCreate and unregisters in onDestroy.
 */
package com.mi.global.bbslib.headlines.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel5
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.R
import feed.FeedListItem
import feed.UserBlockedItem
import headlines.adapter.HeadlineListAdapter
import viewbinding.HeadLineMoreBinding
import java.util.Observable
import feed.FeedEvents
import app.headlines.HeadlineIds
import forum.adapter.UiAction
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.postdetail.view.MoreDialog
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.SuppressResultModel

@Route(path = "/headlines/moreAll")
class HeadLineMoreActivity : Hilt_HeadLineMoreActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Besides being settable from outside, this holds the thread whose more menu was opened last.
     * The hide observer and suppressAnswer read it later to pick their row, so it stays null until
     * the menu is first opened.
     */
    @JvmField
    var thread: HeadlinesModel.Data.Thread? = null

    @JvmField
    var stampData: StampData? = null

    @JvmField
    var board: Board? = null

    /**
     * Page name read back through currentPage when the adapter and the more dialog are built.
     */
    override fun initCurrentPage(): String {
        return "feature"
    }

    private val binding by lazy {
        HeadLineMoreBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<PagedListViewModel5>()

    /**
     * Lazy, so it is first built when onCreate attaches it to the list, together with the page
     * names it passes on.
     */
    val adapter by lazy {
        HeadlineListAdapter(this, currentPage, getSourceLocationPage())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        // Both subjects deliver to update. The matching removals in onDestroy are needed because
        // the subjects keep a reference to each observer and would otherwise go on calling a
        // destroyed activity.
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)
        binding.titleBar.setLeftTitle(StringResourceIds.str_search_all)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.swipeRefresh.applyRefreshColors()
        binding.swipeRefresh.setOnRefreshListener(this)
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        // The row is looked up by position at tap time; a position with no item, or an item with
        // no thread, is ignored.
        adapter.itemListener = { view, position ->
            when (view.id) {
                R.id.likeView -> {
                    adapter.getItemOrNull(position)?.thread?.let {
                        // Sends the thread's aid and the is_thumbsup state the row currently
                        // holds.
                        viewModel.updateLike(it.aid, it.is_thumbsup)
                    }
                }
                // The more menu (ActionHandler kind 9): its hide asks for the thread's hide (UiAction kind 8).
                HeadlineIds.list_item_more, HeadlineIds.list_item_new_more -> adapter.getItemOrNull(position)?.thread?.let {
                    // Remembered so that the hide and suppress answers, which arrive later, can
                    // find this row.
                    thread = it
                    val dialog = MoreDialog(getCurrentPage(), getSourceLocationPage())
                    dialog.startTime = it.aid
                    dialog.parseData(it)
                    // The second flag is true when the thread's region is missing, blank or equal
                    // to the current locale. A region equal to the locale is turned into null by
                    // takeIf, while any other non-blank region keeps its value and gives false.
                    dialog.updateMenu(it.announce_type, it.region_info?.region.takeIf { region -> region != LocaleHelper.locale }.isNullOrBlank())
                    dialog.onLoginCallback = { UiAction(8, this, it)() }
                    // Its other entries (ActionHandler kind 9): a delete or take-offline leaves the feeds; suppress,
                    // unsuppress and stamp with HeadLineMoreCallback kinds 0-2's toasts and row updates.
                    dialog.onShareCallback = { _, reason ->
                        deleteOrOfflineThread(it.aid, it.auth?.can_del == true, it.auth?.can_manage == true, reason as ContentReasonData?) {
                            FeedEvents.getInstance().postFeedPosition(-1, it.aid)
                        }
                    }
                    dialog.onHideClick = { aid -> suppressThread(aid as Long?) { r -> suppressAnswer(r, true) } }
                    dialog.onEditClick = { aid -> unSuppressThread(aid as Long?) { r -> suppressAnswer(r, false) } }
                    dialog.onStampClick = { stamp ->
                        (stamp as StampData?)?.let { data ->
                            stampData = data
                            // The outcome is read from commonViewModel.stampResult once the
                            // request finishes. Only code 0 counts as success and updates the
                            // row's seal, and isReplace true selects the replace toast.
                            stampThread(data.aid, data.stampId) {
                                if (commonViewModel.stampResult.value?.code == 0) {
                                    toast(if (data.isReplace == true) StringResourceIds.str_stamp_replace_success else StringResourceIds.str_stamp_successd)
                                    adapter.updateSealInfo(data.stampId, data.aid)
                                } else {
                                    toast(StringResourceIds.str_request_failed_please_try_again_later)
                                }
                            }
                        }
                    }
                    dialog.show(supportFragmentManager, "moreDialog")
                }
            }
        }

        viewModel.also { vm ->
            vm.loading.observe(this) { endOfList ->
                adapter.loadMoreModule.loadMoreEnd(endOfList.not())
            }
            // Each emission replaces the whole adapter list, keeping only items whose type is
            // "thread"; a page with no thread items leaves the list empty.
            vm.listData.observe(this) {
                adapter.setList(it.list.filter { item -> item.type == "thread" }.toMutableList())
            }

        }
        // First load, started after the list observers are attached.
        viewModel.refresh(true)

        commonViewModel.apply {
            // The hide answer: the thread leaves the feeds, with a toast (HeadLineMoreCallback kind 8).
            hideResult.observe(this@HeadLineMoreActivity) {
                // The target is the thread last opened in the more menu. With none stored, even a
                // code 0 answer ends in the failure toast.
                val hidden = this@HeadLineMoreActivity.thread
                if (it.code != 0 || hidden == null) {
                    this@HeadLineMoreActivity.toast(StringResourceIds.str_content_hidden_failed)
                } else {
                    FeedEvents.getInstance().postFeedPosition(-1, hidden.aid)
                    this@HeadLineMoreActivity.toast(StringResourceIds.str_content_hidden_success)
                }
            }
            followUserEvent.observe(this@HeadLineMoreActivity) { event ->
                if (adapter.getItemOrNull(event.pos)?.thread?.author?.author_id == event.aid) {
                    adapter.updateFollow(event.pos, event.relationship)
                }
            }
            unfollowUserEvent.observe(this@HeadLineMoreActivity) { aid ->
                if (adapter.getItemOrNull(aid.to)?.thread?.author?.author_id == aid.aid) {
                    adapter.updateFollow(aid.to, 0)
                }
            }
            forumFollowCount.observe(this@HeadLineMoreActivity) { count ->
                adapter.updateForumFollowCount(count)
            }

            thumbsUpEvent.observe(this@HeadLineMoreActivity) { event ->
                adapter.updateThumbsupUI(event.aid, event.umid)
            }

            shareEvent.observe(this@HeadLineMoreActivity) { aid ->
                if (adapter.getItemOrNull(aid.to)?.thread?.thread_id == aid.aid) {
                    adapter.updateShareCount(aid.to)
                }
            }

            commentEvent.observe(this@HeadLineMoreActivity) { aid ->
                if (adapter.getItemOrNull(aid.to)?.thread?.thread_id == aid.aid) {
                    adapter.updateCommentCount(aid.to)
                }
            }

            // Picture likes match on picture_post_comment_id rather than the thread id; the -1 is
            // passed through to the adapter unchanged.
            pictureThumbsUpEvent.observe(this@HeadLineMoreActivity) { (aid, umid, to) ->

                if (adapter.getItemOrNull(to)?.thread?.picture_post_comment_id == aid) {

                    adapter.updateThumbsupUI(to, umid, -1)
                }
            }

        }
    }

    /** A suppress or unsuppress answer: the row's score and a toast (HeadLineMoreCallback kinds 0 and 1). */
    private fun suppressAnswer(result: Any?, suppressed: Boolean) {
        // The row is chosen by the remembered thread's aid, not by anything in the answer. Success
        // needs both code 0 and suppressStatus true; anything else, including a null result or one
        // of another type, gives the not-found toast.
        val answer = result as? SuppressResultModel
        if (answer?.code == 0 && answer.result?.suppressStatus == true) {
            adapter.updateScore(thread?.aid, suppressed, answer.result?.totalScore)
            toast(if (suppressed) StringResourceIds.str_post_suppress else StringResourceIds.str_post_unsuppress)
        } else {
            toast(StringResourceIds.str_can_t_find_this_post)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the two registrations made in onCreate.
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
    }


    /**
     * Sets hasMore back to true and clears the cursor, so the next load of pageSize items starts
     * from the top of the list again.
     */
    override fun onRefresh() {
        viewModel.also { vm ->
            vm.hasMore = true
            vm.afterCursor = ""
            vm.loadPage(vm.pageSize, "", false)
        }
    }

    override fun update(observable: Observable, arg: Any?) {
        if (arg is FeedListItem) {
            val aid = arg.aid
            // Type 0 removes the row and 1 moves it to a new board. Type 2 applies a stamp, 3 and
            // 4 mark the row suppressed or unsuppressed with the new score, and 5 applies pin
            // results; other types are ignored.
            when (arg.type) {
                0 -> adapter.removeByAid(aid)
                // A missing board name becomes an empty string.
                1 -> arg.board?.let { board ->
                    adapter.updateBoard(
                        aid,
                        HeadlinesModel.Data.Thread.Board(board.board_id, board.board_name ?: "")
                    )
                }

                3 -> adapter.updateScore(aid, true, arg.totalScore)
                4 -> adapter.updateScore(aid, false, arg.totalScore)
                2 -> arg.stampData?.let { data ->
                    adapter.updateSealInfo(data.stampId, data.aid)
                }

                5 -> {
                    // If the pinned thread is not in this list, the return leaves update entirely.
                    arg.pinResultData?.let { result ->
                        val thread =
                            adapter.data.firstOrNull { it.thread?.aid == result.aid }?.thread
                                ?: return
                        // top type 1 pins to the board, top type 2 pins to a topic
                        val pinDataMap = result.pinListData?.filter { d -> d.isSuccess }
                            ?.filter { d -> d.topType == 1 }
                            ?.associateBy { d -> d.boardId }
                            ?: mapOf()
                        // Only the thread's first board is checked. Map keys are ids held as
                        // strings, so board_id is converted before the lookup, and associateBy
                        // keeps the later entry when ids repeat. Example: a successful type 1
                        // entry for board "12" with isTop true gives board 12 is_top true and
                        // forumExpireTime.
                        val currentBoard = thread.board?.firstOrNull()
                        if (currentBoard != null && pinDataMap.isNotEmpty()) {
                            pinDataMap[currentBoard.board_id.toString()]?.let { d ->
                                currentBoard.is_top = d.isTop
                                currentBoard.expire_time = result.forumExpireTime
                            }
                        }
                        // Topics are matched the same way by topicId, and each matching topic gets
                        // topExpireTime.
                        val topicPinDataMap = result.pinListData?.filter { d -> d.isSuccess }
                            ?.filter { d -> d.topType == 2 }
                            ?.associateBy { d -> d.topicId }
                            ?: mapOf()
                        val topics = thread.topics
                        if (!topics.isNullOrEmpty() && topicPinDataMap.isNotEmpty()) {
                            topics.forEach { topic ->
                                topicPinDataMap[topic.topic_id.toString()]?.let { d ->
                                    topic.is_top = d.isTop
                                    topic.expire_time = result.topExpireTime
                                }
                            }
                        }
                        // A board or topic with no matching entry keeps its earlier is_top, and
                        // that value still counts here. For example, an unpinned board with one
                        // pinned topic still gives the thread is_top 1.
                        val checkThreadTop = currentBoard?.is_top == true
                            || topics?.filter { top -> top.is_top == true }?.size ?: 0 > 0
                        if (checkThreadTop) {
                            thread.is_top = 1
                        } else {
                            thread.is_top = 0
                        }
                    }
                }
            }
        }
        else if (arg is UserBlockedItem) {
            // Type 0 drops every row by that author locally; any other type reloads the whole list
            // through onRefresh.
            if (arg.type == 0) {

                adapter.removeByAuthorId(arg.userId)
            } else {
                onRefresh()
            }
        }
    }
}
