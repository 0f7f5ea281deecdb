/*
 * Supplies the load-more footer views for the quick adapter in one of two looks, chosen by style.
 * Style 0 inflates the common UI footer and finds its blank view through IdResources. Any other
 * value inflates the shop list footer and uses ViewIds. The loading state is the whole footer,
 * while the complete, end and fail states all share one blank view.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base2.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.LayoutResources
import app.res3.LayoutIds
import app.res.ids.ViewIds

class LoadMoreViewProvider(private val style: Int) : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return when (style) {
            0 -> LayoutInflater.from(parent.context)
                .inflate(LayoutResources.cu_global_load_more_view, parent, false)

            else -> LayoutInflater.from(parent.context).inflate(LayoutIds.pd_shop_list_load_more,
                parent,
                false)
        }
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return when (style) {
            0 -> holder.itemView
            else -> holder.itemView
        }

    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return when (style) {
            // Each id looked up here must belong to the layout that getRootView inflated for the
            // same style.
            0 -> holder.getView(IdResources.blankView)
            else -> holder.getView(ViewIds.blankView)
        }
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return when (style) {
            0 -> holder.getView(IdResources.blankView)
            else -> holder.getView(ViewIds.blankView)
        }
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return when (style) {
            0 -> holder.getView(IdResources.blankView)
            else -> holder.getView(ViewIds.blankView)
        }
    }

}
