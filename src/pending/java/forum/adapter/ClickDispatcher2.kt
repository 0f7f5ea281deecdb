/*
 * Routes taps from many list rows, dialogs and screens through one click listener, choosing the
 * branch by an integer action id. The constructors fill three untyped slots (owner, target, data),
 * and onClick casts them to the types that the chosen branch expects. Most branches either record
 * an analytics event and then open a route through a postcard built by HomepageHelpers, or hand
 * the tap to an adapter, callback, dialog or activity. Each id must be paired with objects of the
 * matching types, because a wrong pairing only fails, with a ClassCastException, when the view is
 * tapped.
 */
package forum.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base2.BaseBinderAdapter
import com.chad.library.adapter.base2.BaseProviderMultiAdapter
import com.chad.library.adapter.base2.binder.BaseItemBinder
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.idanatz.oneadapter.internal.holders.Metadata
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.convertBoard
import com.mi.global.bbslib.commonbiz.model.GoodsListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel
import com.mi.global.bbslib.commonbiz.model.XfcActivityListDataModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import com.mi.global.bbslib.discover.ui.SquareFragment
import com.mi.global.bbslib.postdetail.adapter.CommentItemProvider
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.ListAction
import com.mi.global.bbslib.postdetail.adapter.CommentItemProvider2
import com.mi.global.bbslib.postdetail.adapter.ReplyDetailAdapter
import com.mi.global.bbslib.postdetail.adapter.XfcActivityAdapter
import com.mi.global.bbslib.postdetail.adapter.TopicSearchAdapter2
import com.mi.global.bbslib.postdetail.adapter.SearchTopicAdapter
import com.mi.global.bbslib.postdetail.view.PostDetailOwner
import com.mi.global.bbslib.postdetail.adapter.PublishMediaAdapter
import com.mi.global.bbslib.postdetail.adapter.CommentActionCallback
import com.mi.global.bbslib.postdetail.ui.AbsCommentsActivity
import com.mi.global.bbslib.postdetail.ui.PostFeedbackActivity
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity
import com.mi.global.bbslib.postdetail.ui.PublishResultHandler
import com.mi.global.bbslib.postdetail.ui.ThreadPublishCallback2
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity
import com.mi.global.bbslib.postdetail.ui.ThreadPublishCallback4
import com.mi.global.bbslib.postdetail.view.MoreDialog
import com.mi.global.bbslib.postdetail.view.InputValidationDialog
import com.mi.global.bbslib.postdetail.view.TextEntryDialog
import com.mi.global.bbslib.postdetail.view.InputDialog
import com.mi.global.bbslib.commonbiz.view.CommentMenuPopup
import com.mi.global.bbslib.commonbiz.extentions.DeferredAction
import com.mi.global.bbslib.postdetail.adapter.provider.VideoItemProvider
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.commonbiz.ui.ActionTask
import com.mi.global.bbslib.postdetail.adapter.ForumTopListAdapter
import com.mi.global.bbslib.postdetail.adapter.VideoItemProvider as VideoPostProvider
import app.binding.PublishPostBinding
import app.common.PermissionInfo
import app.ui.binding.SquareBinding
import dialogbinding.LinkLayoutBinding
import app.ui.callbacks.ActionCallback
import app.talvozo.TrackEvents
import headlines.adapter.DiscoverPostAdapter
import headlines.adapter.SuppressThreadCallback
import forum.ui.CommonListAdapter
import models.PageConfig
import models.SearchResultModel
import analytics.EventParams
import share.ShareCallback
import permission.PermissionChecker
import kotlin.jvm.internal.Ref

class ClickDispatcher2(
    @JvmField val owner: Any?,
    @JvmField val actionId: Int,
    @JvmField val target: Any?,
    @JvmField val data: Any?
) : View.OnClickListener {

    // The id argument is ignored: this form always dispatches the permission request action.
    constructor(unusedId: Int, activity: FragmentActivity, runnable: Runnable, permissions: ArrayList<*>) :
        this(activity, 28, runnable, permissions)

    /**
     * Puts board into the target slot and record into the data slot, which is the order that
     * branches 0, 11 and 19 read them in. Callers pass board first, so the order of the arguments
     * differs from the order of the fields.
     */
    constructor(
        board: DiscoverListModel.Data.Record.Board?,
        owner: Any?,
        record: DiscoverListModel.Data.Record?,
        actionId: Int
    ) : this(owner, actionId, board, record)

    /**
     * Only the order of the arguments differs from the primary constructor: record lands in data
     * and target stays in target.
     */
    constructor(record: DiscoverListModel.Data.Record?, owner: Any?, target: Any?, actionId: Int) :
        this(owner, actionId, target, record)

    /**
     * Fixes the id to 18 and stores videoUrl as target and record as data, matching the casts in
     * branch 18.
     */
    constructor(provider: VideoItemProvider, record: DiscoverListModel.Data.Record, videoUrl: String) :
        this(provider, 18, videoUrl, record)

    /**
     * Reads all values from the fields at tap time, so the positions taken from a holder reflect
     * where the row is now, not where it was when the listener was built.
     */
    override fun onClick(v: View) {
        // Ids 0 to 28 each have a branch, and any other id falls to the more-dialog branch at the
        // end.
        when (actionId) {
            // Opens the forum detail screen for the board of a feed post. It converts the feed's
            // board into the forum-list Board parcelable the screen receives.
            0 -> {
                val adapter = owner as PostListAdapter
                val record = target as DiscoverListModel.Data.Record.Board
                val posting = data as DiscoverListModel.Data.Record
                val sourceLocation = adapter.sourceLocation
                val curPage = adapter.currentPage
                // The feed position reported here is the record's own index field, not the
                // holder's adapter position.
                TrackEvents.trackSubforumSection(PageConfig(curPage, sourceLocation), "feed", record.board_id, record.board_name, posting.index)
                // Both the currentPage and sourceLocation extras are set to the adapter's current
                // page, and isFirstPage is false.
                HomepageHelpers.buildBooleanPostcard(curPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                    .withString("sourceLocation", curPage)
                    .withParcelable(
                        "board",
                        ForumListModel.Data.ForumListItem.Board(
                            record.announce_cnt, record.banner, record.board_id, record.board_name, "",
                            record.collect, record.collect_cnt, 0L, 0, 0, 0, "", "", "", 0, "",
                            xfc_uuid = record.xfc_uuid, xfc_id = record.xfc_id
                        )
                    )
                    .navigation()
            }

            // Hands the text view and the row's current adapter position to the adapter's
            // emptyViewCreator. The position is RecyclerView.NO_POSITION (-1) if the holder is no
            // longer bound.
            1 -> {
                val adapter = owner as PostListAdapter
                val ctv = target as CommonTextView
                val holder = data as BaseViewHolder
                adapter.emptyViewCreator.invoke(ctv, holder.bindingAdapterPosition)
            }

            // Works like branch 0, but the board already has the forum-list Board type and is
            // passed as it is. The reported position is the holder's adapter position rather than
            // a record index.
            2 -> {
                val adapter = owner as ForumFollowAdapter
                val record = target as ForumListModel.Data.ForumListItem.Board
                val holder = data as BaseViewHolder
                val sourceLocation = adapter.sourceLocation
                val curPage = adapter.currentPage
                TrackEvents.trackSubforumSection(PageConfig(curPage, sourceLocation), "section", record.board_id, record.board_name, holder.bindingAdapterPosition)
                HomepageHelpers.buildBooleanPostcard(curPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                    .withString("sourceLocation", curPage)
                    .withParcelable("board", record).navigation()
            }

            // Passes the holder, the binder adapter, the item binder and the tapped view on to
            // BaseBinderAdapter.k unchanged.
            3 -> {
                val holder = owner as BaseViewHolder
                val adapter = target as BaseBinderAdapter
                val viewHolder = data as BaseItemBinder<*, *>
                BaseBinderAdapter.k(holder, adapter, viewHolder, v)
            }

            // Branches 3 and 4 differ only in the adapter and item types they pass on.
            4 -> {
                val holder = owner as BaseViewHolder
                val adapter = target as BaseProviderMultiAdapter<*>
                val viewHolder = data as BaseItemProvider<*>
                BaseProviderMultiAdapter.k(holder, adapter, viewHolder, v)
            }

            // Scrolls the list to the top, shows the refresh spinner, then starts the fragment's
            // refresh. The root view of the binding must be a SwipeRefreshLayout, or the cast
            // fails.
            5 -> {
                val recyclerView = owner as RecyclerView
                val binding = target as SquareBinding
                val fragment = data as NewDiscoverFragment
                recyclerView.scrollToPosition(0)
                (binding.rootView as SwipeRefreshLayout).isRefreshing = true
                fragment.onRefresh()
            }

            // Does the same as branch 5, but for the square fragment.
            6 -> {
                val recyclerView = owner as RecyclerView
                val binding = target as SquareBinding
                val fragment = data as SquareFragment
                recyclerView.scrollToPosition(0)
                (binding.rootView as SwipeRefreshLayout).isRefreshing = true
                fragment.onRefresh()
            }

            // Opens the post detail screen for a pinned post by its aid. It records the click
            // after navigation is requested.
            7 -> {
                val record = owner as ForumDetailTopListModel.Data
                val adapter = target as ForumTopListAdapter
                val holder = data as BaseViewHolder
                val bundle = Bundle()
                bundle.putLong("aid", record.aid)
                val curPage = adapter.currentPage
                HomepageHelpers.buildBooleanPostcard(curPage, "currentPage", "/post/postDetail", "isFirstPage", false)
                    .withString("sourceLocation", curPage)
                    .withLong("aid", record.aid).navigation()
                // The analytics event reads this config, and the openPage field is filled in only
                // inside the tracking block.
                val pageConfig = PageConfig(curPage, adapter.sourceLocation)
                val position = holder.bindingAdapterPosition
                val aid = record.aid
                // Report the click only when tracking is enabled for this page
                if (TrackEvents.hasPageConfig(pageConfig)) {
                    // The reported sequence is 1-based. The first row, at position 0, is reported
                    // as 1.
                    val sequence = position + 1
                    pageConfig.openPage = "post"
                    // EventParams.put takes the value first and the key name second in this code,
                    // for example put(aid, "post_id").
                    val params = EventParams(25)
                    params.put(pageConfig.currentPage, "page_type")
                    params.put(pageConfig.sourceLocation, "source_location")
                    params.put(pageConfig.openPage, "open_page")
                    params.put("top-section", "module_name")
                    params.put("", "button_name")
                    // Sends the tip id and the same sequence as a string to the tracker, before
                    // the numeric sequence is added.
                    AnalyticsTracker.addTipParams(params, "1222.4.9.1.28193", sequence.toString())
                    params.put(sequence, "sequence")
                    params.put(aid, "post_id")
                    AnalyticsTracker.trackEvent("click", params.build())
                }
            }

            8 -> {
                // Forwards the tapped view, comment and row position to the provider's callback.
                // The callback must be a CommentActionCallback, or the cast fails.
                val provider = owner as CommentItemProvider
                val ci = target as CommentListModel.Data.CommentItem
                val holder = data as BaseViewHolder
                val position = holder.bindingAdapterPosition
                (provider.callback as CommentActionCallback).onCommentClick(v, ci, position)
            }

            9 -> {
                // Does the same as branch 8, but for the second comment item provider.
                val provider = owner as CommentItemProvider2
                val ci = target as CommentListModel.Data.CommentItem
                val holder = data as BaseViewHolder
                val position = holder.bindingAdapterPosition
                (provider.callback as CommentActionCallback).onCommentClick(v, ci, position)
            }

            // Handles a video inside a post detail: it records a video-start event and then opens
            // the video detail screen.
            10 -> {
                val provider = owner as VideoPostProvider
                val item = target as PostDetailListItemWrapper
                val url = data as String
                val activity = provider.activity
                val curPage = activity.curPage
                val sourcePage = activity.sourcePage
                val pageConfig = PageConfig(curPage, sourcePage)
                TrackEvents.trackVideoClick(0, item.shortContentDetailModel, url, "post_videostart", pageConfig)
                // Falls back to aid 0 when the short-content model or its data is null. For
                // example, a wrapper with no model still navigates, with aid 0.
                val aid = item.shortContentDetailModel?.data?.aid ?: 0L
                val sourceLocation = provider.pageOwner.curPage
                HomepageHelpers.buildBooleanPostcard(sourceLocation, "currentPage", "/post/videoDetail", "isFirstPage", false)
                    .withString("sourceLocation", sourceLocation)
                    .withLong("aid", aid)
                    .withString("sourceLocation", activity.sourcePage)
                    .withString("videoUrl", url)
                    .navigation()
            }

            // Does nothing when the record has no board. Otherwise it converts the board, records
            // the section click and opens the forum detail.
            11 -> {
                val adapter = owner as DiscoverListAdapter
                val brd = target as DiscoverListModel.Data.Record.Board?
                brd?.let {
                    val board = it.convertBoard()
                    val sourceLocation = adapter.sourceLocation
                    val curPage = adapter.currentPage
                    // Reports index 0 when data is null.
                    TrackEvents.trackSubforumSection(PageConfig(curPage, sourceLocation), "feed", board.board_id, board.board_name, (data as DiscoverListModel.Data.Record?)?.index ?: 0)
                    HomepageHelpers.buildBooleanPostcard(curPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                        .withString("sourceLocation", curPage)
                        .withParcelable("board", board)
                        .navigation()
                }
            }

            // Deletes a picked media item, drops its selections, restores the add placeholders and
            // reports the new count.
            12 -> {
                val adapter = owner as PublishMediaAdapter
                val holder = target as BaseViewHolder
                val ell = data as ImageView
                val mPosition = holder.layoutPosition
                // The position is read before anything is removed, because the same index is used
                // afterwards to remove the item and to notify the adapter.
                val model = adapter.items[mPosition]
                val iterator = adapter.selectedModels.iterator()
                // Removes through the iterator, so that changing the collection while walking it
                // does not throw a ConcurrentModificationException. Every selected entry whose
                // imageUrl matches exactly is removed, case included.
                while (iterator.hasNext()) {
                    val selectedModel = iterator.next()
                    if (selectedModel.imageUrl.equals(model.imageUrl, false)) {
                        iterator.remove()
                    }
                }
                adapter.items.removeAt(holder.layoutPosition)
                adapter.notifyItemRemoved(holder.layoutPosition)
                // Each add placeholder goes back at the end of the list if it is missing, and its
                // insertion is announced at the last index.
                if (!adapter.items.contains(adapter.addImageModel.value)) {
                    adapter.items.add(adapter.addImageModel.value)
                    adapter.notifyItemInserted(adapter.items.size - 1)
                }
                if (!adapter.items.contains(adapter.addVideoModel.value)) {
                    adapter.items.add(adapter.addVideoModel.value)
                    adapter.notifyItemInserted(adapter.items.size - 1)
                }
                adapter.activity.updatePostModelByDelPics.invoke()
                adapter.getSelectedViews().remove(ell)
                // The count leaves out items whose itemType is 0 or 2. For example, items of types
                // [1, 1, 0, 2] give a count of 2.
                adapter.countListener?.invoke(adapter.items.filter { item -> item.itemType != 2 && item.itemType != 0 }.size)
            }

            // Opens the reply screen's comment menu, anchored on the tapped view, for this
            // comment. It passes null for the third argument plus a deferred action and a list
            // action tied to this adapter.
            13 -> {
                val adapter = owner as ReplyDetailAdapter
                val ci = target as ReplyDetailModel.Data.CommentItem
                val holder = data as BaseViewHolder
                (adapter.activity as ReplyDetailActivity).showCommentMenuPop(
                    v, ci, null, DeferredAction(adapter, 5, holder, ci), ListAction(adapter, 2)
                )
            }

            // Handles a topic hit in the all-results tab: it marks the search as hit, records it
            // and opens the topic detail. A null search activity gives empty page strings rather
            // than a crash.
            14 -> {
                val adapter = owner as TopicSearchAdapter2
                val record = target as SearchResultTopicModel.Data.Record
                val holder = data as BaseViewHolder
                val activity = adapter.searchActivity
                activity?.recordHitSearchTarget()
                val curPage = activity?.curPage ?: ""
                val sourcePage = activity?.sourcePage ?: ""
                val pageConfig = PageConfig(curPage, sourcePage, "")
                // The result is tracked under the tab label "All" with the row's adapter position.
                TrackEvents.trackSearchResults(pageConfig, SearchResultModel("All", record.topic_name, adapter.keyword, "topics", topicItem = record), holder.bindingAdapterPosition)
                val sourceLocation = activity?.curPage ?: ""
                HomepageHelpers.buildPostcard("/post/topicDetail", "isFirstPage", false, "sourceLocation", sourceLocation)
                    .withInt("topicId", record.topic_id)
                    .navigation()
            }

            // Works like branch 14, but it labels the result "Topics" and takes the page config
            // from the adapter instead of the activity.
            15 -> {
                val adapter = owner as SearchTopicAdapter
                val record = target as SearchResultTopicModel.Data.Record
                val holder = data as BaseViewHolder
                val activity = adapter.searchActivity
                activity?.recordHitSearchTarget()
                val pageConfig = PageConfig(adapter.curPage, adapter.sourceLocation)
                TrackEvents.trackSearchResults(pageConfig, SearchResultModel("Topics", record.topic_name, adapter.keyword, "topics", topicItem = record), holder.bindingAdapterPosition)
                val sourceLocation = activity?.curPage ?: ""
                HomepageHelpers.buildPostcard("/post/topicDetail", "isFirstPage", false, "sourceLocation", sourceLocation)
                    .withInt("topicId", record.topic_id)
                    .navigation()
            }

            // Opens a goods link, then records the click with goods and post fields.
            16 -> {
                val provider = owner as PostDetailOwner
                val goods = target as GoodsListModel.Goods
                val holder = data as BaseViewHolder
                // The value LinkManager.openLink returns becomes the open page of the tracking
                // config.
                val url = LinkManager.openLink(provider.context, goods.url, provider.curPage, false)
                val pageConfig = PageConfig(provider.curPage, provider.sourceLocation, url)
                val goodsId = goods.id
                val position = holder.bindingAdapterPosition
                // Post data may be null. The tracked id, author and type are then null, and the
                // title is an empty string.
                val postData = provider.postDetail?.data
                val openUrl = goods.url
                // Report the click only when tracking is enabled for this page
                if (TrackEvents.hasPageConfig(pageConfig)) {
                    val sequence = position + 1
                    val params = EventParams(25)
                    params.put(pageConfig.currentPage, "page_type")
                    params.put(pageConfig.sourceLocation, "source_location")
                    params.put(pageConfig.openPage, "open_page")
                    params.put("goods", "module_name")
                    params.put("", "button_name")
                    AnalyticsTracker.addTipParams(params, "1222.5.11.1.39399", sequence.toString())
                    params.put(sequence, "sequence")
                    params.put(goodsId, "goods_id")
                    params.put(postData?.aid, "post_id")
                    params.put(postData?.title ?: "", "post_title")
                    params.put(postData?.author?.author_id, "author_id")
                    params.put(postData?.announce_type, "post_type")
                    params.put(openUrl, "open_url")
                    AnalyticsTracker.trackEvent("click", params.build())
                }
            }

            // Opens the detail screen of an activity with its aid, activity id and the adapter's
            // xfcId, then records the click.
            17 -> {
                val adapter = owner as XfcActivityAdapter
                val activity = target as XfcActivityListDataModel.XfcActivity
                val holder = data as BaseViewHolder
                val currentPage = adapter.currentPage
                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/xfcActivityDetail", "isFirstPage", false)
                    .withString("sourceLocation", currentPage)
                    .withLong("aid", activity.aid)
                    .withLong("xfcActId", activity.id)
                    .withInt("xfcId", adapter.xfcId)
                    .navigation()
                // The page type is fixed to "forum-sub" here instead of the adapter's current
                // page.
                val pageConfig =
                    PageConfig("forum-sub", adapter.sourceLocation, "")
                val boardTitle = adapter.extra
                val xfcId = adapter.xfcId
                val activityId = activity.id
                val position = holder.bindingAdapterPosition
                // Report the click only when tracking is enabled for this page
                if (TrackEvents.hasPageConfig(pageConfig)) {
                    val sequence = position + 1
                    val params = EventParams(25)
                    params.put(pageConfig.currentPage, "page_type")
                    params.put(pageConfig.sourceLocation, "source_location")
                    params.put(pageConfig.openPage, "open_page")
                    params.put("xfc_activity", "module_name")
                    params.put("", "button_name")
                    AnalyticsTracker.addTipParams(params, "1222.4.11.1.40824", sequence.toString())
                    params.put(sequence, "sequence")
                    params.put(xfcId, "xfc_id")
                    params.put(activityId, "xfc_activity_id")
                    params.put(boardTitle, "subforum_title")
                    AnalyticsTracker.trackEvent("click", params.build())
                }
            }

            // Records the tap on a feed video item at its own index, then opens the video detail
            // with the post's aid and the video URL.
            18 -> {
                val provider = owner as VideoItemProvider
                val videoUrl = target as String
                val item = data as DiscoverListModel.Data.Record
                TrackEvents.trackFeedItem(PageConfig(provider.curPage, provider.sourceLocation), item.index, item)
                val curPage = provider.curPage
                HomepageHelpers.buildBooleanPostcard(curPage, "currentPage", "/post/videoDetail", "isFirstPage", false)
                    .withString("sourceLocation", curPage)
                    .withLong("aid", item.aid)
                    .withString("videoUrl", videoUrl)
                    .navigation()
            }

            // Works like branch 11, but it takes the page values from a post-detail item provider.
            19 -> {
                val provider = owner as PostDetailItemProvider
                val brd = target as DiscoverListModel.Data.Record.Board?
                brd?.let {
                    val board = it.convertBoard()
                    val curPage = provider.curPage
                    val sourceLocation = provider.sourceLocation
                    TrackEvents.trackSubforumSection(PageConfig(curPage, sourceLocation), "feed", board.board_id, board.board_name, (data as DiscoverListModel.Data.Record?)?.index ?: 0)
                    HomepageHelpers.buildBooleanPostcard(curPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                        .withString("sourceLocation", curPage)
                        .withParcelable("board", board)
                        .navigation()
                }
            }

            // Stores the tapped comment in the view model first, so later reads of selectedComment
            // see this comment, then fills and shows the comment menu at the tapped view.
            20 -> {
                val activity = owner as AbsCommentsActivity
                val ci = target as CommentListModel.Data.CommentItem
                val commentMenuPopup = data as CommentMenuPopup
                activity.getCommentListViewModel().selectedComment = ci
                // Builds the menu's permissions from the comment's can_delete and can_manage
                // flags, with false in between.
                commentMenuPopup.show(
                    DiscoverListModel.Data.Record.Auth(ci.permission.can_delete, false, ci.permission.can_manage),
                    ci.comment_user_id, true, ci.comment_text
                )
                commentMenuPopup.showAt(v)
            }

            // Toggles the agreement flag on the activity, swaps the checkbox icon, and then
            // recomputes whether the feedback can be submitted.
            21 -> {
                val activity = owner as PostFeedbackActivity
                val binding = target as PublishPostBinding
                val uid = data as String
                val isSubmitted = activity.isSubmitted
                val first = !isSubmitted
                activity.isSubmitted = first
                // Uses the value from before the toggle. If it was true, the box now shows
                // unchecked.
                if (isSubmitted) {
                    binding.labelOne.setBackgroundResource(DrawableResources2.me_checkbox_uncheck)
                } else {
                    binding.labelOne.setBackgroundResource(DrawableResources2.icon_confirm_selected)
                }
                // Is true only when the content, summary and tag fields are all non-blank, uid is
                // non-blank and the flag is now set. For example, an empty tag gives false
                // whatever the flag is.
                activity.feedbackViewModel.isSubmitted.value =
                    binding.contentEdit.text.isNotBlank()
                            && binding.summaryEdit.text.isNotBlank()
                            && binding.tagEdit.text.isNotBlank()
                            && uid.isNotBlank()
                            && activity.isSubmitted
            }

            // Follows or unfollows the post author, but only when the item has a non-blank user
            // id. A null or blank id makes the tap do nothing.
            22 -> {
                val item = data as DiscoverListModel.Data.Record
                val activity = owner as ProposalDetailActivity
                val holder = target as Metadata
                val userId = item.user_id
                if (!userId.isNullOrBlank()) {
                    // Boxes the current follow status in a mutable Ref.ObjectRef, which is handed
                    // to the task with the item and holder and run through mustLogin.
                    val expFollow = Ref.ObjectRef<Boolean?>()
                    expFollow.element = item.author?.follow_status
                    activity.mustLogin(ActionTask(activity, userId, expFollow, item, holder, 4))
                }
            }

            // Leaves the video tap to the activity's video post item, passing the record,
            // activity, URL and tapped view.
            23 -> {
                val activity = owner as ProposalDetailActivity
                val videoUrl = target as String
                val record = data as DiscoverListModel.Data.Record
                ProposalDetailActivity.VideoPostItem.onVideoClick(record, activity, videoUrl, v)
            }

            // Confirms a one-field input dialog. The text is read and handed over before the field
            // is cleared, and only then is the dialog dismissed.
            24 -> {
                val binding = owner as SquareBinding
                val handler = target as PublishResultHandler
                val dialog = data as InputValidationDialog
                // The binding's first view must be a CommonEditText, or the cast fails.
                val editText = binding.firstView as CommonEditText
                handler.invoke(editText.text.toString())
                editText.setText("")
                dialog.dismiss()
            }

            // Does the same as branch 24, but for the link dialog's two fields. Both texts go to
            // the handler in one call, and then both fields are cleared.
            25 -> {
                val binding = owner as LinkLayoutBinding
                val handler = target as ThreadPublishCallback2
                val dialog = data as TextEntryDialog
                val perText = binding.addLinkVideoEditText
                val reText = binding.linkTextInput
                handler.invoke(perText.text.toString(), reText.text.toString())
                perText.setText("")
                reText.setText("")
                dialog.dismiss()
            }

            // Does the same as branch 24, but for the plain input dialog and its publish callback.
            26 -> {
                val binding = owner as SquareBinding
                val handler = target as ThreadPublishCallback4
                val dialog = data as InputDialog
                val editText = binding.firstView as CommonEditText
                handler.invoke(editText.text.toString())
                editText.setText("")
                dialog.dismiss()
            }

            // Marks this row as the single selected one. Redrawing the whole list lets the
            // previously selected row lose its mark, and then the item string is passed to the
            // adapter's provider.
            27 -> {
                val adapter = owner as CommonListAdapter
                val holder = target as BaseViewHolder
                val item = data as String
                val selectedPosition = holder.bindingAdapterPosition
                adapter.selectedPosition = selectedPosition
                adapter.notifyDataSetChanged()
                adapter.itemProvider?.invoke(item)
            }

            // Gathers the permission names of every PermissionInfo into one flat list, keeping
            // duplicates, and requests them all at once.
            28 -> {
                val owner = owner as FragmentActivity
                val target = target as Runnable
                val data = data as ArrayList<PermissionInfo>
                // Wraps the stored runnable in a new Runnable that only runs it.
                val callback = Runnable { target.run() }
                val permissionList = mutableListOf<String>()
                data.forEach {
                    permissionList.addAll(it.permissions)
                }
                // The list is spread into varargs. For example, infos holding [a, b] and [c] lead
                // to request(owner, callback, a, b, c).
                PermissionChecker.request(owner, callback, *permissionList.toTypedArray())
            }

            else -> {
                // Any other id opens the more-options dialog for a feed post. A null record makes
                // the tap do nothing.
                val adapter = owner as DiscoverPostAdapter
                val holder = target as BaseViewHolder
                val record = data as DiscoverListModel.Data.Record?
                record?.let {
                    val sourceLocation = adapter.sourceLocation
                    val curPage = adapter.currentPage
                    // The dialog gets the page values, the record's data and callbacks for login,
                    // share, report, hide, edit and stamp, each tied to this adapter or record,
                    // before it is shown.
                    val dialog = MoreDialog(curPage, sourceLocation)
                    dialog.startTime = it.aid
                    dialog.parseData(it)
                    dialog.onLoginCallback = DeferredAction(adapter, 19, it, holder)
                    dialog.onShareCallback = DownloadListenerImpl(19, it, adapter)
                    dialog.onReportCallback = ShareCallback(5, adapter, it)
                    dialog.onHideClick = SuppressThreadCallback(adapter, 0)
                    dialog.onEditClick = SuppressThreadCallback(adapter, 1)
                    dialog.onStampClick = ActionCallback(17, it, adapter)
                    // The dialog is shown in the activity's fragment manager under the tag
                    // "moreDialog".
                    dialog.show(
                        adapter.activity.supportFragmentManager,
                        "moreDialog"
                    )
                }
            }
        }
    }
}
