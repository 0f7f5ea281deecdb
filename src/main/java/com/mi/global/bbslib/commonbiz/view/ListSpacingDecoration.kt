/*
 * Gives RecyclerView items vertical gaps. The item at layout position 0 gets a top inset, and
 * every item gets a bottom inset except banners, the latest-posts header and items that contain
 * tv_no_bottom_tag. Sizes are dp values converted to pixels with the stored RecyclerView's
 * context.
 */
package com.mi.global.bbslib.commonbiz.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.R
import com.mi.global.bbslib.commonbiz.view.banner.MiBannerView
import com.mi.global.bbslib.commonui.CommonTextView

// 封装间距设置的方法
class ListSpacingDecoration(private val recyclerView: RecyclerView, private val topSpacing: Float, private val bottomSpacing: Float) : RecyclerView.ItemDecoration() {
    // Tags of the banner views (DiscoverPostAdapter tags its banner image "MiUiBanner").
    private val bannerTypes = listOf("MiUiBanner")
    //重写ItemDecoration方法
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var temBottomSpacing =bottomSpacing
        // The cast assumes RecyclerView.LayoutParams, which is what views attached by RecyclerView
        // carry. viewLayoutPosition is the position in the current layout.
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition

        // 仅为列表的第一个 Item 添加顶部间距
        if (position == 0) {
            outRect.top = CommonUtils.dpToPx(recyclerView.context, topSpacing)
        }
        val tag = view.tag
        // Any one match zeroes the bottom. && binds tighter than ||, so each line is its own case.
        if(tag is String && bannerTypes.contains(tag)||
            view is MiBannerView||
            (view is CommonTextView)&& (view.text == view.resources.getString(com.mi.global.bbslib.commonui.R.string.str_latest_posts))||
            view.findViewById<View>(R.id.tv_no_bottom_tag)!=null) {
            temBottomSpacing = 0f
        }
        outRect.bottom = CommonUtils.dpToPx(recyclerView.context, temBottomSpacing)
    }
}
