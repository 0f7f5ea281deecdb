/*
 * Supplies one of three list-row renderers for the post-detail list, chosen by providerType: 0 and
 * 1 draw a fixed-height end row, and 2 hands binding to a wrapped item binder. The type picks the
 * view type, the layout and the convert branch. delegate holds either a lazily computed pixel
 * height or the binder, so each branch casts it back to what its type stored there.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider as DiscoverItemBinder
import com.xiaomi.accountsdk.utils.UIUtils
import app.res3.LayoutIds

class PostDetailItemProvider : BaseItemProvider<PostDetailListItemWrapper> {
    val providerType: Int
    val delegate: Any

    constructor() {
        this.providerType = 0
        // The no-argument form is always type 0 with a 40dp height; the lazy block defers reading
        // context until convert first asks for the value, then keeps that result.
        this.delegate = lazy { CommonUtils.dpToPx(context, 40.0f) }
    }

    constructor(
        owner: PostDetailAdapter,
        provider: DiscoverItemBinder,
        providerType: Int
    ) {
        this.providerType = providerType
        // Only type 2 stores the binder; every other type gets a 70dp lazy height, so a type-0
        // provider built here is taller than one from the empty constructor.
        this.delegate = if (providerType == 2) {
            provider
        } else {
            lazy { CommonUtils.dpToPx(context, 70.0f) }
        }
    }

    override val itemViewType: Int get() {
        return when (providerType) {
            0 -> PostDetailListItemWrapper.TYPE_COMMENT_END
            1 -> PostDetailListItemWrapper.TYPE_FEED_END
            else -> PostDetailListItemWrapper.TYPE_FEED_NO_PICS
        }
    }

    override val layoutId: Int get() {
        return when (providerType) {
            // Types 0 and 1 share one end-row layout and differ only in how convert sizes and
            // offsets it.
            0, 1 -> LayoutIds.pd_list_item_topic_end
            else -> LayoutIds.pd_discover_list_item_no_pic
        }
    }

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        when (providerType) {
            0 -> {
                (helper.itemView.layoutParams as ViewGroup.LayoutParams).height =
                    ((delegate as Lazy<*>).value as Number).toInt()
            }
            1 -> {
                val context: Context = helper.itemView.context
                (helper.itemView.layoutParams as ViewGroup.LayoutParams).let {
                    (it as? ViewGroup.MarginLayoutParams)?.run {
                        // Negative 14dp margins on both sides widen the row by 28dp beyond its
                        // slot; this applies only when the row's params support margins.
                        marginStart = -UIUtils.dp2px(14f, context).toInt()
                        marginEnd = -UIUtils.dp2px(14f, context).toInt()
                    }
                }
                (helper.itemView.layoutParams as ViewGroup.LayoutParams).height =
                    ((delegate as Lazy<*>).value as Number).toInt()
            }
            else -> {
                val context: Context = helper.itemView.context
                (helper.itemView.layoutParams as ViewGroup.LayoutParams).let {
                    (it as? ViewGroup.MarginLayoutParams)?.run {
                        marginStart = -UIUtils.dp2px(14f, context).toInt()
                        marginEnd = -UIUtils.dp2px(14f, context).toInt()
                    }
                }
                // This cast relies on delegate being the binder, which the constructor sets only
                // for type 2; the link is bound before the item itself.
                val consumer = delegate as DiscoverItemBinder
                consumer.bindLink(helper, item)
                consumer.bindItem(helper, item)
            }
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: PostDetailListItemWrapper,
        payloads: List<Any>
    ) {
        when (providerType) {
            // Payload updates reach the binder only for type 2, after the base handling; other
            // types take the base path alone.
            2 -> {
                super.convert(helper, item, payloads)
                (delegate as DiscoverItemBinder).applyPayload(helper, item, payloads)
            }
            else -> super.convert(helper, item, payloads)
        }
    }
}
