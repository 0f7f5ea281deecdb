/*
 * Binds each followed forum board in a small grid to an icon, a title clamped to two lines, and a
 * click that tracks the tap and opens that board. followList is handed to the base adapter as its
 * data list, and it is the list PostListAdapter refills in place before calling
 * notifyDataSetChanged.
 */
package forum.adapter

import android.text.TextUtils
import app.talvozo.TrackEvents
import com.mi.global.bbs.homepage.HomepageHelpers
import models.PageConfig

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.RadiusBorderImageView

import app.resources4.IdRes
import app.resources4.LayoutRes

import coil.load


/**
 * introduction:关注论坛适配器
 */
class ForumFollowAdapter(
     val currentPage:String,
     val sourceLocation:String,
     val followList: MutableList<ForumListModel.Data.ForumListItem.Board> = ArrayList(),
) :
    BaseQuickAdapter<ForumListModel.Data.ForumListItem.Board,
        BaseViewHolder>(LayoutRes.frm_my_forum_follow_list_item, followList) {

    /**
     * Binds one followed forum as an icon and a title. Tapping it records analytics and opens the
     * forum's detail page.
     */
    override fun convert(holder: BaseViewHolder, item: ForumListModel.Data.ForumListItem.Board) {
        val icon = holder.getView<RadiusBorderImageView>(IdRes.icon)
        val title = holder.getView<CommonTextView>(IdRes.title)
        holder.itemView.apply {
            // Both branches load something into the recycled icon: a board with a null or empty
            // banner gets the placeholder, so the previous board's image is not left behind.
            if(!item.banner.isNullOrEmpty()){
                icon.load(item.banner)
            }else{
                icon.load(DrawableResources2.cu_ic_img_placeholder)
            }

            if(!item.board_name.isNullOrEmpty()) {
                title.text = item.board_name
                // The two-line limit and trailing ellipsis are posted to the view's message queue,
                // so they are applied after this bind returns rather than during it.
                title.post(Runnable {
                    title.setLines(2)
                    title.setEllipsize(TextUtils.TruncateAt.END)
                })
            }
            // The listener goes on the whole item view, and bindingAdapterPosition is read at tap
            // time, so the tracked position is the one current when tapped.
            setOnClickListener {
                // The tap is tracked as a subforum section pick, then opens the board.
                TrackEvents.trackSubforumSection(PageConfig(currentPage, sourceLocation), "section", item.board_id, item.board_name, holder.bindingAdapterPosition)
                // The detail route gets isFirstPage false and the board as a parcelable, and its
                // sourceLocation extra is set from currentPage.
                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                    .withString("sourceLocation", currentPage)
                    .withParcelable("board", item).navigation()
            }
        }
    }


}
