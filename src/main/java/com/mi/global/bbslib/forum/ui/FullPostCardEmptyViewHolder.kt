package com.mi.global.bbslib.forum.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * The empty row of a list of full post cards: the no-threads image and the empty-post hint,
 * filling the list.
 */
class FullPostCardEmptyViewHolder(parent: ViewGroup) : BaseViewHolder(
    CommonEmptyView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setImageAndText(DrawableResources.cu_bg_no_threads, StringResourceIds.str_empty_post)
    }
)
