/*
 * Packs one deferred forum action into a no-argument function object. A constructor stores up to
 * five untyped values plus a kind, and invoke casts those values back to the types that kind
 * expects. Kinds 0 to 4 and the fallback each do one job. Kind 0 asks the activity's view model to
 * move a thread, kind 1 opens a headline's link or navigates to /post/newReport, and kind 2
 * rewrites a moved post's board and topics in a discover list. Kind 3 does the same in a
 * post-detail list, kind 4 sends a follow or unfollow request, and the fallback hands a move to a
 * post adapter's listener. Because a slot holds different things per kind, a wrong layout throws
 * ClassCastException only when invoke runs.
 */
package com.mi.global.bbslib.commonbiz.ui

import headlines.adapter.DiscoverPostAdapter
import androidx.fragment.app.FragmentActivity
import com.mi.global.bbslib.commonbiz.utils.RegionLinks
import com.idanatz.oneadapter.internal.holders.Metadata
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.extentions.FollowStateCallback
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.viewmodel.FollowUserJob
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity
import kotlin.jvm.internal.Ref
import models.PageConfig
import app.talvozo.TrackEvents

// kind selects the action; the other fields hold the values that action works on.
class ActionTask : () -> Unit {
    /**
     * Only 0 to 4 have their own branches. Every other value, negative ones included, falls to the
     * last branch, which casts the adapter slot to DiscoverPostAdapter.
     */
    val kind: Int
    /**
     * The name fits only kind 2 and the fallback. Kind 0 reads a board id from this slot, kind 1 a
     * link string, kind 3 the moved record and kind 4 the target user id.
     */
    val adapter: Any?
    val record: Any?
    val board: Any?
    val topics: Any?
    val aid: Any?

    constructor(
        adapter: DiscoverListAdapter,
        record: DiscoverListModel.Data.Record,
        board: Board,
        topics: List<*>,
        aid: Long?,
        kind: Int,
    ) {
        // The typed constructor fills the slots in the layout read by kind 2, but it does not
        // check that the kind passed matches that layout.
        this.kind = kind
        this.adapter = adapter
        this.record = record
        this.board = board
        this.topics = topics
        this.aid = aid
    }

    /**
     * The untyped constructor takes aid first and keeps the other slots in order, so any kind's
     * layout can be built with it.
     */
    constructor(aid: Any?, adapter: Any?, record: Any?, board: Any?, topics: Any?, kind: Int) {
        this.kind = kind
        this.aid = aid
        this.adapter = adapter
        this.record = record
        this.board = board
        this.topics = topics
    }

    /**
     * Runs at most one branch per call and returns nothing. Results come back only through
     * callbacks stored on the view model or through the adapters' listeners.
     */
    override fun invoke() {

        when (kind) {
            0 -> {
                // Kind 0 reads the activity from record, the completion callback from board and
                // the topic ids from topics.
                val activity = record as CommonBaseActivity
                val callback = board as () -> Unit
                val topicIds = topics as LongArray
                val aid = aid as Long?
                if (aid != null) {
                    // Both the thread id and the board id must be non-null. If either is null,
                    // nothing is sent and the callback is not installed.
                    val boardId = adapter as Long?
                    if (boardId != null) {
                        // The callback is stored before moveThread starts, so it is in place when
                        // the view model reports back. It replaces any earlier move callback.
                        activity.commonViewModel.moveCallback = callback
                        activity.commonViewModel.moveThread(aid, boardId, topicIds)
                    }
                }
            }

            1 -> {
                // Kind 1 reads the fragment from record, the thread from board, the activity from
                // topics, a target id from aid and a link from adapter.
                val fragment = record as HeadlinesFragment
                val thread = board as HeadlinesModel.Data.Thread
                val act = topics as FragmentActivity

                val targetAid = aid as String?
                if (!targetAid.isNullOrBlank()) {
                    val targetLink = adapter as String?
                    if (!targetLink.isNullOrBlank()) {
                        // The thread's region link is passed even when it is null. The return
                        // stops the report page from opening as well.
                        RegionLinks.openInRegion(act, targetLink, targetAid, thread.region_info?.link)
                        return
                    }
                }
                val currentPage = fragment.currentPage
                // The postcard built for /post/newReport also gets the fragment's current page as
                // sourceLocation and the thread's aid before it navigates.
                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/post/newReport", "isFirstPage", false)
                    .withString("sourceLocation", currentPage)
                    .withLong("aid", thread.aid)
                    .navigation()
            }

            2 -> {
                val adapter = adapter as DiscoverListAdapter
                val board = board as Board
                val topics = topics as List<Topic>
                // Kind 2 reads the adapter from adapter, the chosen board from board, the chosen
                // topics from topics and the moved post from record.
                val data = adapter.items
                val record = record as DiscoverListModel.Data.Record
                var targetIndex = -1

                // Finds the first item whose post aid equals the record's aid, skipping items with
                // no itemData. Every item must be a PostListItemWrapper or the cast throws. With
                // no match, targetIndex stays -1.
                for (i in data.indices) {
                    val item = data[i] as PostListItemWrapper
                    val itemData = item.itemData
                    if (itemData != null && itemData.aid == record.aid) {
                        targetIndex = i
                        break
                    }
                }
                // Tracking happens before the index is checked, so the move is recorded even when
                // the post is not in the list.
                TrackEvents.trackModifyAction(
                    PageConfig(
                        adapter.currentPage,
                        adapter.sourceLocation
                    ),
                    "move", record.aid, record.author?.author_id
                )

                // The check rejects -1, so a post missing from the list gets no board or topic
                // change.
                if (targetIndex != -1 && targetIndex < data.size) {
                    val itemData = data[targetIndex] as PostListItemWrapper
                    // Copies six fields of the chosen board into the record's own nested board
                    // type.
                    val boardBean = DiscoverListModel.Data.Record.Board(
                        board.board_id,
                        board.board_name,
                        board.banner,
                        board.collect,
                        board.collect_cnt,
                        board.announce_cnt,
                    )
                    // Converts each chosen topic into the record's topic type, keeping order. An
                    // empty topic list yields an empty list, which then replaces the item's
                    // topics.
                    val topicsBean = mutableListOf<DiscoverListModel.Data.Record.Topic>().apply {
                        topics.forEach {
                            add(
                                DiscoverListModel.Data.Record.Topic(
                                    it.topic_id,
                                    it.topic_name,
                                )
                            )
                        }
                    }

                    // 如果onFollowEvent存在，则调用该方法
                    val onFollowEvent = adapter.onFollowEvent
                    // When the listener is set, the list item is left untouched. The listener gets
                    // the aid slot (possibly null), the board and the topics.
                    if (onFollowEvent != null) {
                        onFollowEvent.invoke(aid as Long?, boardBean, topicsBean)
                    } else {
                        // The item's board becomes a one-element list. A null itemData turns both
                        // assignments into no-ops, but setData still rebinds the item at
                        // targetIndex.
                        itemData.itemData?.board = listOf(boardBean)
                        itemData.itemData?.topics = topicsBean.toList()
                        adapter.setData(targetIndex, itemData)
                        // This second tracking call runs only on the in-place path, after setData.
                        TrackEvents.trackModifyAction(
                            PageConfig(
                                adapter.currentPage,
                                adapter.sourceLocation
                            ),
                            "move", record.aid, record.author?.author_id
                        )
                    }
                }
            }

            3 -> {
                // Kind 3 reads the item provider from aid, a list from record and the moved post
                // from adapter.
                val provider = aid as PostDetailItemProvider
                val data = record as List<*>
                val board = board as Board
                val topics = topics as List<Topic>
                val mAdapter = provider.adapter
                val dItem = mAdapter.data
                val record = adapter as DiscoverListModel.Data.Record
                var targetIndex = -1

                // The search runs over the provider adapter's data, but the index is then used on
                // the list from the record slot. Both lists must therefore share positions.
                for (i in dItem.indices) {
                    val item = dItem[i] as PostDetailListItemWrapper
                    val itemData = item.itemData
                    if (itemData != null && itemData.aid == record.aid) {
                        targetIndex = i
                        break
                    }
                }
                TrackEvents.trackModifyAction(
                    PageConfig(provider.currentPage, provider.sourcePage),
                    "move", record.aid, record.author?.author_id
                )

                // The index must also be below the record-slot list's size. For example, a match
                // at index 5 with a four-item list makes no change.
                if (targetIndex != -1 && targetIndex < data.size) {
                    val itemData = data[targetIndex] as PostDetailListItemWrapper
                    val boardBean = DiscoverListModel.Data.Record.Board(
                        board.board_id,
                        board.board_name,
                        board.banner,
                        board.collect,
                        board.collect_cnt,
                        board.announce_cnt
                    )
                    val topicsBean = mutableListOf<DiscoverListModel.Data.Record.Topic>().apply {
                        topics.forEach {
                            add(
                                DiscoverListModel.Data.Record.Topic(
                                    it.topic_id,
                                    it.topic_name
                                )
                            )
                        }
                    }
                    itemData.itemData?.board = listOf(boardBean)
                    itemData.itemData?.topics = topicsBean.toList()

                    // Writes the changed wrapper back at the same index in the provider's adapter,
                    // then tracks the move a second time.
                    mAdapter.setData(targetIndex, itemData)
                    TrackEvents.trackModifyAction(
                        PageConfig(provider.currentPage, provider.sourcePage),
                        "move", record.aid, record.author?.author_id
                    )
                }
            }

            4 -> {
                // Kind 4 reads the activity from aid, the user id from adapter, a shared follow
                // flag from record, the post from board and row metadata from topics.
                val activity = aid as ProposalDetailActivity
                val targetUserId = adapter as String?
                val isFollowed = record as Ref.ObjectRef<Boolean?>
                val itemData = board as DiscoverListModel.Data.Record
                val entity = topics as Metadata
                val commonViewModel = activity.commonViewModel
                // The follow type is 1 unless the flag is exactly true. So null and false both
                // send 1, and true sends 0.
                val followType = if (isFollowed.element != true) 1 else 0
                val region = UserCache.getCsrfToken()
                // The callback gets the same Ref object, not a copy of its current value.
                val callback = FollowStateCallback(itemData, isFollowed, activity, entity)
                // A null user id is sent as an empty string through orEmpty.
                commonViewModel.followUser(
                        targetUserId.orEmpty(),
                        followType,
                        region,
                        callback
                )
            }

            else -> {
                // Every kind other than 0 to 4 lands here, with the same slot layout as kind 2.
                val adapter = adapter as DiscoverPostAdapter
                val board = board as Board
                val topics = topics as List<Topic>
                val data = adapter.items
                val record = record as DiscoverListModel.Data.Record
                var targetIndex = -1

                // Uses the same first-match search as kind 2; with no match, targetIndex stays -1.
                for (i in data.indices) {
                    val item = data[i] as PostListItemWrapper
                    val itemData = item.itemData
                    if (itemData != null && itemData.aid == record.aid) {
                        targetIndex = i
                        break
                    }
                }
                TrackEvents.trackModifyAction(
                    PageConfig(adapter.currentPage, adapter.sourceLocation),
                    "move", record.aid, record.author?.author_id
                )

                // Unlike kind 2, this branch never modifies the list item; the adapter's move
                // listener receives the change instead.
                if (targetIndex != -1 && targetIndex < data.size) {
                    val boardBean = DiscoverListModel.Data.Record.Board(
                        board.board_id,
                        board.board_name,
                        board.banner,
                        board.collect,
                        board.collect_cnt,
                        board.announce_cnt
                    )
                    val topicsBean = mutableListOf<DiscoverListModel.Data.Record.Topic>().apply {
                        topics.forEach {
                            add(
                                DiscoverListModel.Data.Record.Topic(
                                    it.topic_id,
                                    it.topic_name
                                )
                            )
                        }
                    }
                    (aid as Long?)?.let {
                        // Nothing is delivered when the aid slot is null or no onMoveEvent
                        // listener is set.
                        adapter.onMoveEvent?.invoke(
                            it,
                            boardBean,
                            topicsBean
                        )
                    }
                }
                // This call runs whether or not the post was found, so the fallback tracks every
                // move twice.
                TrackEvents.trackModifyAction(
                    PageConfig(adapter.currentPage, adapter.sourceLocation),
                    "move", record.aid, record.author?.author_id
                )
            }
        }
    }
}
