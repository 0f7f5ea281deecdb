/*
 * Builds a multi-type list for an activity detail page. It registers one provider per row type and
 * picks each row's type from its wrapper's itemType. It also acts as the comment providers'
 * CommentActionCallback and relays their events, either to two optional XfcActCallback hooks set
 * by the host or to the reply dialog of XfcActDetailActivity. notifyPayloadChanged sends partial
 * like and want-to-go updates to the header row so that only that part is rebound.
 */
package forum.adapter

import android.view.View
import com.mi.global.bbslib.commonbiz.model.XfcDetailListItemWrapper
import activityprovider.ActivityTopProvider
import com.chad.library.adapter.base2.BaseProviderMultiAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.forum.ui.XfcActCallback
import com.mi.global.bbslib.forum.ui.XfcActDetailActivity
import com.mi.global.bbslib.postdetail.adapter.CommentActionCallback
import com.mi.global.bbslib.postdetail.adapter.CommentItemProvider
import com.mi.global.bbslib.postdetail.adapter.CommentItemProvider2
import com.mi.global.bbslib.postdetail.adapter.CommentTitleProvider
import com.mi.global.bbslib.postdetail.adapter.EmptyCommentProvider
import com.mi.global.bbslib.postdetail.adapter.PostDetailItemProvider
import forum.R
import payload.PayloadChange
import payload.PayloadType
import okhttp3.RequestBody

class PostDetailAdapter(val activity: CommonBaseActivity) :
    BaseProviderMultiAdapter<PostDetailListItemWrapper>(), LoadMoreModule, CommentActionCallback {

    companion object {

        /**
         * A comment with a non-empty comment_image gets type 11 and every other comment gets type
         * 10. For example, an empty or null image gives 10.
         */
        fun getCommentViewType(commentItem: CommentListModel.Data.CommentItem): Int {

            if (commentItem.comment_image.isNullOrEmpty().not()) {
                return 11
            }

            return 10
        }
    }

    /**
     * These are assigned by the host; while they are null, the relayed comment events are dropped.
     */
    var commentActionCallback: XfcActCallback? = null
    var itemClickCallback: XfcActCallback? = null
    val contentProvider = CommentItemProvider(activity, this, this)
    val actionProvider = CommentItemProvider2(activity, this, this)

    /**
     * Only item, position and the delete flag reach commentActionCallback; nothing happens when it
     * is unset.
     */
    override fun sendComment(
        body: RequestBody,
        item: CommentListModel.Data.CommentItem?,
        position: Int,
        isDelete: Boolean
    ) {
        commentActionCallback?.invoke(item, position, isDelete)
    }

    /**
     * The reply dialog opens only when the host is an XfcActDetailActivity; any other host ignores
     * the tag selection.
     */
    override fun onTagSelected(commentId: String, replyToUsername: String) {
        if (activity is XfcActDetailActivity) {
            activity.showReplyPostDialog(commentId, replyToUsername)
        }
    }

    override fun onCommentView(
        it: View,
        commentItem: CommentListModel.Data.CommentItem?,
        position: Int
    ) {
        itemClickCallback?.invoke(it, commentItem, position)
    }

    init {
        // Each provider handles the rows whose itemType matches its own type; a row with an
        // unregistered type has no provider to draw it.
        this.addItemProvider(ActivityTopProvider())
        this.addItemProvider(CommentTitleProvider(this, this))
        this.addItemProvider(contentProvider)
        this.addItemProvider(actionProvider)
        this.addItemProvider(PostDetailItemProvider())
        this.addItemProvider(EmptyCommentProvider())
        // Registering these ids sends clicks on the like and want-to-go counts to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.tv_act_like_count, R.id.tv_act_want_to_go_count)
    }

    override fun getItemType(data: List<PostDetailListItemWrapper>, position: Int): Int {
        // The view type comes straight from the wrapper, so wrappers must carry a type that a
        // provider registered in init handles.
        return data[position].itemType
    }

    /**
     * Does nothing for a null item.
     */
    fun notifyPayloadChanged(item: PostDetailListItemWrapper?, payloadType: PayloadType) {
        if (item == null) {
            return
        }
        // The header is the first row with itemType 200; if there is no such row, or the item is
        // not an XfcDetailListItemWrapper, no update is sent.
        val headerIndex = data.indexOfFirst { it.itemType == 200 }
        if (headerIndex >= 0 && item is XfcDetailListItemWrapper) {
            val xfcDetailData = item.data
            // The payload carries the item's aid (0 when missing) and the current flag. For
            // example, a liked item with aid 5 sends PayloadChange(5, LIKE, true) to the header
            // row. Any other payload type sends nothing.
            when (payloadType) {
                PayloadType.LIKE ->
                    notifyItemChanged(
                        headerIndex,
                        PayloadChange(
                            xfcDetailData?.aid ?: 0,
                            payloadType,
                            xfcDetailData?.isLiked ?: false
                        )
                    )

                PayloadType.WANT_GO ->
                    notifyItemChanged(
                        headerIndex,
                        PayloadChange(
                            xfcDetailData?.aid ?: 0,
                            payloadType,
                            xfcDetailData?.isWantGo ?: false
                        )
                    )
            }
        }
    }
}
