/*
 * Binds a feed row that shows several pictures as a three-column grid in a nested RecyclerView.
 * Like the other feed providers, it widens the row with negative 14dp margins. After the grid is
 * set, PostDetailItemProvider binds the link, the shared item content and the badges, in that
 * order, and payload refreshes go to applyPayload.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.SpaceItemDecoration
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.postdetail.adapter.DiscoverImageGridAdapter
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.xiaomi.accountsdk.utils.UIUtils

class MultiPicsListProvider(
    val adapter: PostDetailAdapter,
    val helper: PostDetailItemProvider
) : BaseItemProvider<PostDetailListItemWrapper>() {
    override val layoutId: Int
        get() = LayoutIds.pd_discover_list_item_multi_pics

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val context = helper.itemView.context
        val params = helper.itemView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.marginStart = -UIUtils.dp2px(14f, context).toInt()
            params.marginEnd = -UIUtils.dp2px(14f, context).toInt()
        }

        // 5dp is converted to pixels with the provider's own context and passed as the first
        // argument of SpaceItemDecoration, with 0 as the second.
        val spacingDp = CommonUtils.dpToPx(this.context, 5f)
        val imagesGridView = helper.getView<RecyclerView>(ViewIds.imagesGridView)
        // A new three-column layout manager is set on every bind.
        val layoutManager = GridLayoutManager(imagesGridView.context, 3)
        imagesGridView.layoutManager = layoutManager
        // The grid's spacing replaces any decoration a recycled view still has.
        while (imagesGridView.itemDecorationCount > 0) imagesGridView.removeItemDecorationAt(0)
        imagesGridView.addItemDecoration(SpaceItemDecoration(spacingDp, 0))
        val data = item.itemData
        data?.img_info?.takeIf { it.isNotEmpty() }?.let {
            ((imagesGridView.adapter ?: DiscoverImageGridAdapter().also { imagesGridView.adapter = it }) as DiscoverImageGridAdapter).setList(it)
        }
        // This keeps the grid out of nested scrolling with the outer list.
        imagesGridView.isNestedScrollingEnabled = false


        this.helper.bindLink(helper, item)
        this.helper.bindItem(helper, item)


        this.helper.bindBadgeViews(helper, item)
    }
    override fun convert(
        helper: BaseViewHolder,
        item: PostDetailListItemWrapper,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        this.helper.applyPayload(helper, item, payloads)
    }
    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_FEED_MULTI_PICS
}
