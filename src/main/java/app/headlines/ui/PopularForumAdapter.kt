/*
 * Shows popular boards as rows with a rounded banner loaded by Coil and the board name, and passes
 * a tapped board to the forum view's item callback.
 */
package app.headlines.ui

import android.widget.ImageView
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.HeadlinesBoardModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.headlines.view.HeadlinesPopularForum

/**
 * 热门板块列表适配器
 */
class PopularForumAdapter(
    private val forum: HeadlinesPopularForum,
) : BaseQuickAdapter<HeadlinesBoardModel.Board, BaseViewHolder>(
    layoutResId = HeadlineLayouts.hdl_item_popular_forum,
    data = mutableListOf()
) {

    override fun convert(holder: BaseViewHolder, item: HeadlinesBoardModel.Board) {

        val imageForum = holder.getView<ImageView>(HeadlineIds.imageForum)
        val forumName = holder.getView<CommonTextView>(HeadlineIds.forumName)

        val imageUrl = item.banner
        imageForum.load(imageUrl) {
            placeholder(DrawableResources2.cu_ic_img_placeholder)
            error(DrawableResources2.cu_ic_img_placeholder)
            // The corner radius is read from dp24's lazy value and cast to Number, so any numeric
            // type works, while a non-numeric value throws ClassCastException.
            transformations(RoundedCornersTransformation((DpLazyHolder.dp24.value as Number).toFloat()))
        }

        // A null board name shows as empty text.
        forumName.text = item.boardName ?: ""
        // The listener is replaced on every bind so it captures the current item; a null callback
        // ignores the tap.
        holder.itemView.setOnClickListener { forum.onItemClickListener?.invoke(item) }
    }
}
