/*
 * Fills the forum card row of the post detail list: a rounded banner loaded by Coil, the board
 * name, the member count and a join button whose style follows the collect flag. It copies the
 * forum data into a ForumListModel Board. That board goes to two BoardClickListener instances:
 * mode 0 for the whole row and mode 1 for the join button. The button is hidden when xfc_id is
 * above zero.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import androidx.core.content.ContextCompat
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonui.R as CommonUiR
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ForumItemProvider(val adapter: PostDetailAdapter, val activity: PostDetailActivity) :
    BaseItemProvider<PostDetailListItemWrapper>() {
    override val layoutId = R.layout.pd_item_forum_view
    override val itemViewType = PostDetailListItemWrapper.TYPE_FORUM_VIEW

    override fun convert(holder: BaseViewHolder, item: PostDetailListItemWrapper) {
        // Without forum data the bind returns early and changes nothing in the recycled view.
        val forumData = item.forumInfoModel?.data ?: return
        val layoutParams =
            holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The card's top margin comes from the adapter's getSizeValue on every bind.
        layoutParams.topMargin = adapter.getSizeValue()

        val tvTitle = holder.getView<TextView>(R.id.forumTitle)
        val ivForum = holder.getView<ImageView>(R.id.forumImg)
        val tvMembers = holder.getView<TextView>(R.id.forumMembers)
        val tvJoinButton = holder.getView<TextView>(R.id.joinBtn)
        val cacheInfo = forumData
        // The banner is cropped to 6dp on all four corners, and the same placeholder image shows
        // while loading and on error.
        Coil.imageLoader(ivForum.context).enqueue(
            ImageRequest.Builder(ivForum.context)
                .data(cacheInfo.banner).target(ivForum)
                .transformations(
                    listOf(
                        RoundedCornersTransformation(
                            DpLazyHolder.getDp6().toFloat(), DpLazyHolder.getDp6().toFloat(), DpLazyHolder.getDp6().toFloat(), DpLazyHolder.getDp6().toFloat()
                        )
                    )
                )
                .placeholder(CommonUiR.mipmap.cu_ic_img_placeholder)
                .error(CommonUiR.mipmap.cu_ic_img_placeholder)
                .build()
        )

        tvTitle.text = cacheInfo.board_name
        tvMembers.text = context.resources.getString(
            CommonUiR.string.forum_member_count,
            cacheInfo.collect_cnt
        )
        // A collected board shows the joined background, text and colour; otherwise the row shows
        // the join style.
        if (cacheInfo.collect) {
            tvJoinButton.setBackgroundResource(CommonUiR.drawable.frm_joined_btn_bg)
            tvJoinButton.text = context.getString(CommonUiR.string.str_joined)
            tvJoinButton.setTextColor(
                ContextCompat.getColor(
                    context, CommonUiR.color.joinedBtnTextColor
                )
            )
        } else {
            tvJoinButton.setBackgroundResource(R.drawable.pd_join_button_bg)
            tvJoinButton.text = context.getString(CommonUiR.string.str_join)
            tvJoinButton.setTextColor(
                ContextCompat.getColor(
                    context, CommonUiR.color.joinBtnTextColor
                )
            )
        }

        cacheInfo.run {
            val board = ForumListModel.Data.ForumListItem.Board(
                announce_cnt,
                banner,
                board_id,
                board_name,
                board_types,
                collect,
                collect_cnt,
                create_time,
                follow_cnt,
                order,
                status,
                tags,
                topic_ids,
                url,
                view_cnt,
                "",
                join_status = join_status,
                xfc_uuid = xfc_uuid,
                xfc_id = xfc_id?.toInt() ?: 0
                )
            holder.itemView.setOnClickListener(BoardClickListener(this@ForumItemProvider,
                board,
                0
            ))
            AccessibilityUtils.setButtonRole(tvJoinButton)
            tvJoinButton.setOnClickListener(BoardClickListener(this@ForumItemProvider, board, 1))

            // A null xfc_id counts as 0, so the button stays visible; for example, an xfc_id of 5
            // hides it.
            tvJoinButton.visibility = if ((cacheInfo.xfc_id?.toInt() ?: 0) > 0) View.GONE else View.VISIBLE
        }
    }
}
