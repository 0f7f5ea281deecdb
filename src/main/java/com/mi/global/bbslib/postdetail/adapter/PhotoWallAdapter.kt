/*
 * Shows a photo wall as a list of photo cards followed by an end footer, which spans the full row
 * in a staggered layout, and supports load more. Each card gets two click actions built from its
 * model and this adapter, and clickListener reaches them through the untyped presenter. Post
 * operations (score and suppress state, removing an author's rows) find rows in data by aid or
 * author id and change them in place. The companion numbers the rows by setting each item's index.
 */
package com.mi.global.bbslib.postdetail.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.extentions.createItemExposureListener
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PhotoWallItemWrapper
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.view.PhotoWallItemView
import postresources.PostDetailLayoutIds
import postdetailresources.PostDetailViewIds

class PhotoWallAdapter(var currentPage: String
                        , var sourceLocation: String): BaseMultiItemQuickAdapter<PhotoWallItemWrapper, BaseViewHolder>(ArrayList())
        , LoadMoreModule {
    companion object{
        const val TYPE_ITEM = 1
        const val TYPE_END = 2

        //设置index
        /** Numbers the rows again after the list changed (a row removed). */
        fun submitItems(newData: MutableList<PhotoWallItemWrapper>) {
            // Works on a copy of the list, but the copy holds the same wrappers, so the indexes
            // are set on the caller's items; since this list cannot hold nulls, each index equals
            // the item's position.
            assignIndexes(newData.toMutableList<PhotoWallItemWrapper?>())
        }

        fun assignIndexes(newData: MutableList<PhotoWallItemWrapper?>) {
            var counter = 0
            // Null entries are skipped without using up a number, so [A, null, B] gives A index 0
            // and B index 1; a wrapper without itemData still uses up a number.
            newData.forEachIndexed { index, article ->
                if (article != null) {
                    article.itemData?.index = counter
                    counter++
                }
            }
        }
    }
    private val items: MutableList<PhotoWallItemWrapper> = data
    var presenter: ((Any?) -> Unit)? = null

    /**
     * The row's more button: the record whose button was tapped (set through [presenter], which
     * the row's click action calls).
     */
    var clickListener: ((DiscoverListModel.Data.Record) -> Unit)? = null
        set(value) {
            field = value
            // Wraps the typed listener so callers of presenter can pass Any?; the value must be a
            // Record or the cast throws, and setting null also clears presenter.
            presenter = value?.let { listener -> { record: Any? -> listener(record as DiscoverListModel.Data.Record) } }
        }

    // 曝光检测
    var exposureListener: RvItemExposureListener? = null

    init {
        addItemType(TYPE_ITEM,PostDetailLayoutIds.item_photo_wall_child)
        addItemType(TYPE_END, PostDetailLayoutIds.pd_list_item_topic_end)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoWallItemWrapper) {
        when(holder.itemViewType){
            TYPE_ITEM->{
                val itemView = holder.getView<PhotoWallItemView>(PostDetailViewIds.photoWallItem)
                val photoWallItemModel = item.itemData
                itemView.setPhotoData(photoWallItemModel)
                // Both actions get the same model and adapter; only the last number differs, 0 for
                // the user info tap and 1 for the more tap.
                itemView.onUserInfoClick = UserCenterClickAction(photoWallItemModel, this, 0)
                itemView.onItemMoreClick = UserCenterClickAction(photoWallItemModel, this, 1)
            }
            TYPE_END->{
                holder.getView<CommonTextView>(PostDetailViewIds.endText).setText(StringResourceIds.str_no_more_photo)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Uses the post's aid as a stable id and falls back to the position when there is no row
        // or no aid.
        return items.getOrNull(position)?.itemData?.aid?:position.toLong()
    }


    /**
     * 更新帖子的运营状态
     */
    fun updateRecordStatus(aid: Long, item_score: Double?, isSuppress: Boolean) {
        val itemsList =data

        // 查找需要更新的作品
        val position = itemsList.indexOfFirst { it.itemData?.aid == aid }

        // 更新作品状态
        if (position >= 0 && position < itemsList.size) {
            itemsList[position].itemData?.suppressStatus = (
                if (isSuppress) 1
                else 0
            )
            // A null score is stored as null and replaces any earlier score.
            itemsList[position].itemData?.totalScore = item_score
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // 下面这个方法主要是为了避免修改数据源回调多次onAttachedToRecyclerView方法，导致exposureListener重复初始化
        if (exposureListener == null) {
            // If recyclerViewOrNull is null, the listener stays null and the next attach
            // tries again.
            exposureListener = recyclerViewOrNull?.let { rv ->
                createItemExposureListener(rv) { v -> onItemExpose(rv.getChildAdapterPosition(v), null) }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // 移除曝光监听器
        exposureListener?.remove()
    }

    private fun onItemExpose(position: Int, model: Any?) {
    }


    /**
     * 适配瀑布流item,保证end占满整行
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 如果是FOOTER类型，设置为全宽
        if (holder.itemViewType == TYPE_END) {
            setFullSpan(holder)
        }
    }

    /** The page names the rows report with (the screen's page and where the user came from). */
    fun setPageInfo(page: String, source: String) {
        currentPage = page
        sourceLocation = source
    }

    /** The post's new total score and suppress state, shown when its row is bound again. */
    fun updateScore(aid: Long, totalScore: Number?, isSuppress: Boolean) {
        // A null score stays null, and any other Number becomes a Double, so 7 becomes 7.0.
        updateRecordStatus(aid, totalScore?.toDouble(), isSuppress)
    }

    /** Removes the rows of the given author (a blocked user). */
    fun removeItem(userId: String?) {
        // Walks from the end so that removing a row does not shift the rows still to be checked:
        // with matches at 1 and 3, row 3 goes first, then row 1. A null userId matches rows whose
        // author or author_id is null.
        for (i in data.indices.reversed()) {
            if (data[i].itemData?.author?.author_id == userId) {
                removeAt(i)
            }
        }
    }
}
