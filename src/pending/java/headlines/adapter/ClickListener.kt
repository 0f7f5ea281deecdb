/*
 * One click listener shared by several adapters: caseId picks a branch, and each branch casts
 * target, owner and payload to the types it expects, so a mismatch throws ClassCastException on
 * tap. The branches cover forum-board navigation for discover posts, product-slide tracking,
 * blocked-user and notification callbacks, region selection, toggling interest nodes and a header
 * spacing callback. Any other caseId opens the current video on YouTube. No state is kept besides
 * the four constructor values.
 */
package headlines.adapter

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.adapter.BlockedUserAdapter
import app.adapter.ChangeRegionAdapter
import app.adapter.NodeAdapter
import app.adapter.NotifyListAdapter
import app.discover.list.PostListHeaderAdapter
import app.interest.InterestedNodeProvider
import app.talvozo.TrackEvents
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.chad.library.adapter.base2.entity.node.BaseNode
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.BlockUserListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.InterestedItemNode
import com.mi.global.bbslib.commonbiz.model.NotifyListModel
import com.mi.global.bbslib.commonbiz.model.convertBoard
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.product.adapter.EfficiencyMultipleSpuAdapter
import com.mi.global.product.viewholder.EfficiencyMultipleSpuViewHolder
import com.xiaomi.elementcell.bean.ButtonInfo
import com.xiaomi.elementcell.bean.CategoryInfo
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.GoodsInfo
import com.xiaomi.elementcell.bean.SlideInfo
import com.xiaomi.elementcell.bean.week.TransferInfo
import models.PageConfig

class ClickListener(
    val target: Any?,
    val caseId:Int,
    val owner: Any?,
    val payload:Any?
): View.OnClickListener{
    override fun onClick(view: View) {
        when(caseId){
            // Case 0: target is the post's board, owner the DiscoverListAdapter and payload the
            // record; a null board makes the tap do nothing, and a null record tracks position 0.
            0->{
                val targetBoard = target as DiscoverListModel.Data.Record.Board?
                if (targetBoard != null) {
                    val holder = owner as DiscoverListAdapter
                    val gaExtraData = PageConfig(holder.currentPage, holder.sourceLocation)
                    val forumBoard = targetBoard.convertBoard()
                    TrackEvents.trackSubforumSection(
                        gaExtraData,
                        "feed",
                        forumBoard.board_id,
                        forumBoard.board_name,
                        (payload as DiscoverListModel.Data.Record?)?.index ?: 0
                    )
                    val postCard = HomepageHelpers.buildBooleanPostcard(
                        holder.currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false
                    ).withString("sourceLocation", holder.currentPage)
                    postCard.withParcelable("board", forumBoard).navigation()
                }
            }
            // Case 1: target is the adapter, payload a SlideInfo, owner the clicked View; nothing
            // happens while the adapter has no click info.
            1->{
                val clickInfo = (target as EfficiencyMultipleSpuAdapter).clickInfo?:return
                val viewHolder = clickInfo.viewHolder as EfficiencyMultipleSpuViewHolder
                val pageName    = EfficiencyMultipleSpuViewHolder.VIEW_TYPE
                // The slide must have at least one button, because the first one supplies the goto
                // URL and an empty button list throws.
                val holderItem  = (payload as SlideInfo).buttons[0] as ButtonInfo
                val goodInfo    = payload.goods
                val slideInfo   = TransferInfo()
                slideInfo.name = "multiple-spu"
                slideInfo.gotoUrl = holderItem.gotoUrl
                // Only the first goods entry fills the product fields; with no goods, only the
                // name and the URL are set.
                if (payload.goods != null && payload.goods.size  > 0) {
                    val info = goodInfo[0] as GoodsInfo
                    slideInfo.itemName = info.name
                    slideInfo.productId = info.productId.toString()
                    slideInfo.goodId = info.itemID.toString()
                    slideInfo.tag = info.marketingTags
                    if (null != info.categories) {
                        // A single category is used as is; with two or more,
                        // HomepageHelpers.remainingCategories gives the indices of the child
                        // category (argument 1) and the parent category (argument 2).
                        if (info.categories.size == 1) {
                            slideInfo.categoryId = (info.categories[0] as CategoryInfo).cat_id
                            slideInfo.categoryName = (info.categories[0] as CategoryInfo).title
                        } else if (info.categories.size >= 2) {
                            val childIndex: Int =
                                HomepageHelpers.remainingCategories(info, 1)
                            val parentIndex: Int =
                                HomepageHelpers.remainingCategories(info, 2)
                            slideInfo.parentCategoryId =
                                (info.categories[parentIndex] as CategoryInfo).cat_id
                            slideInfo.parentCategoryName =
                                (info.categories[parentIndex] as CategoryInfo).title
                            slideInfo.categoryId =
                                (info.categories[childIndex] as CategoryInfo).cat_id
                            slideInfo.categoryName =
                                (info.categories[childIndex] as CategoryInfo).title
                        }
                    }
                }
                slideInfo.setIsEfficiency(true)
                val gaPosition      = payload.gaPosition
                val elementInfo     = clickInfo.elementInfo as ElementInfo
                val promotionId     = clickInfo.promotionId
                // Reports the tap as a select_item event for the clicked view, together with the
                // element info, the promotion id and the slide's gaPosition.
                viewHolder.trackElementEvent(false,owner as View,elementInfo, promotionId, gaPosition, slideInfo, "select_item")
            }
            // Case 2: owner is the row's holder; the position listener and the unblock callback
            // both receive the user item, and each is skipped when unset.
            2    -> (target as BlockedUserAdapter).let {
                it.listener?.invoke(
                (owner as BaseViewHolder).bindingAdapterPosition, (payload as BlockUserListModel.Data.UserItem))
                it.unblockCallback?.invoke(payload as BlockUserListModel.Data.UserItem)
            }
            // Case 3 hands the holder's current adapter position and the notification item to the
            // adapter's listener, if one is set.
            3    ->
                (target as NotifyListAdapter).listener?.invoke(
                    (owner as BaseViewHolder).bindingAdapterPosition, payload as NotifyListModel.Data.NotifyItem)
            // Case 4 forwards the row position and the tapped label's text to the activity.
            4  ->
                (target as ChangeRegionAdapter).activity.regionItemClick((owner as BaseViewHolder).bindingAdapterPosition,
                    ((payload as CommonTextView).text.toString()))
            // Case 5: target is the provider, owner the tapped node and payload its holder; a null
            // isChecked counts as unchecked.
            5  ->{
                val provider = target as InterestedNodeProvider
                val toggleNode = owner as BaseNode
                val holder = payload as BaseViewHolder
                val adapter = provider.adapter
                val node = toggleNode as InterestedItemNode
                val checked = node.isChecked ?: false
                val nodeAdapter = adapter as? NodeAdapter
                // At most 5 interests can be selected. With 5 ids already in nodeMap, checking
                // another shows the limit toast and changes nothing, while unchecking is always
                // allowed and drops the map to 4. Without a NodeAdapter there is no limit, and
                // only the check state flips.
                if (nodeAdapter != null && nodeAdapter.nodeMap.size >= 5 && !checked) {
                    ToastUtils.postToast(provider.context, provider.context.getString(StringResourceIds.str_select_interested_limit))
                } else {
                    node.isChecked = !checked
                    // The row is redrawn and animated before the map changes; the map is keyed by
                    // node id and holds the title of each checked node.
                    adapter?.notifyItemChanged(holder.adapterPosition)
                    if (nodeAdapter != null) {
                        nodeAdapter.nodeAnimator.invoke(toggleNode, holder.adapterPosition)
                        val isChecked = node.isChecked == true
                        val map = nodeAdapter.nodeMap
                        if (isChecked) {
                            map[node.id] = node.title
                        } else {
                            map.remove(node.id)
                        }
                    }
                }
            }
            // Case 6 passes the tapped text view and the holder position to the header adapter's
            // itemSpacing callback.
            6-> (target as PostListHeaderAdapter).itemSpacing.invoke(owner as CommonTextView, (payload as BaseViewHolder).bindingAdapterPosition)
            else -> {
                (owner as DefaultPlayerUiController).let {
                    // For any other caseId, target is the video id and owner the player
                    // controller; the watch URL carries the seek bar progress as the #t offset,
                    // e.g. progress 90 gives #t=90.
                    val youtubeUrl = "https://www.youtube.com/watch?v=${target as String}#t=${it.youtubePlayerSeekBar.seekBar.progress}"
                    val appIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl))
                    // If no app can open the URL, startActivity throws and the error is logged
                    // instead of crashing the tap.
                    try {
                        it.youtubeButton.context.startActivity(appIntent)
                    } catch (ex: Exception) {
                        Log.e((payload as DefaultPlayerUiController).javaClass.simpleName,ex.message?:"Can't open url to YouTube")
                    }
                }
            }
        }
    }
}
