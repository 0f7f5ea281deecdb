/*
 * Gives RecyclerView items spacing, using one of two offset layouts chosen by a mode fixed when
 * the decoration is built. The public constructor that takes spacing first selects
 * horizontalInterval. The one that takes the RecyclerView first selects nonSpecifiedInterval. Both
 * forward to the private constructor, which only stores the values. getItemOffsets converts the
 * stored dp values to pixels with CommonUtils.dpToPx, using the stored RecyclerView's context
 * rather than the parent passed in, and gives MiBannerView items no offsets. Each onDraw overload
 * handles one mode and passes the other mode to the superclass.
 */
package com.mi.global.bbslib.commonbiz.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.R
import com.mi.global.bbslib.commonbiz.view.banner.MiBannerView
import com.mi.global.bbslib.commonui.CommonTextView

class ItemSpacingDecoration : RecyclerView.ItemDecoration {
    /**模式*/
    private val mode:Int
    /**空格*/
    private val spacing: Float
    /**结束间距*/
    private val endSpacing: Float
    /**顶部间距*/
    private val topSpacing: Float
    /**底部间距*/
    private val bottomSpacing: Float
    /**
     * Supplies the Context for every dp-to-pixel conversion and resource lookup, and is kept for
     * the decoration's whole life.
     */
    private val recyclerView: RecyclerView

    /**
     * Mode values. The 0 of nonSpecifiedInterval is also reused as the zero bottom spacing for the
     * latest-posts header.
     */
    companion object{
        private const val nonSpecifiedInterval = 0
        private const val horizontalInterval = 1
    }

    /**
     * Selects horizontalInterval. It differs from the other public constructor only in parameter
     * order, so swapping the first two arguments changes the mode.
     */
    constructor(
        spacing:Float,
        recyclerView: RecyclerView,
        endSpacing:Float,
        topSpacing:Float,
        bottomSpacing: Float
    ):this(horizontalInterval,spacing,recyclerView,endSpacing, topSpacing, bottomSpacing)
    /**
     * Selects nonSpecifiedInterval.
     */
    constructor(
        recyclerView: RecyclerView,
        spacing: Float,
        endSpacing:Float,
        topSpacing:Float,
        bottomSpacing: Float
    ):this(nonSpecifiedInterval,spacing, recyclerView, endSpacing, topSpacing, bottomSpacing)

    private constructor(
        mode: Int,
        spacing: Float,
        recyclerView: RecyclerView,
        endSpacing: Float,
        topSpacing: Float,
        bottomSpacing: Float
    ) {
        this.mode = mode
        this.spacing = spacing
        this.endSpacing = endSpacing
        this.topSpacing = topSpacing
        this.bottomSpacing = bottomSpacing
        this.recyclerView = recyclerView
    }
    //重写ItemDecoration方法
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when(mode){
            nonSpecifiedInterval->{
                // Returning before any assignment leaves outRect as RecyclerView passed it, so a
                // banner gets no spacing.
                if (view is MiBannerView) {
                    return
                }

                //设置item的偏移量
                outRect.left = CommonUtils.dpToPx(recyclerView.context, spacing)
                outRect.right = CommonUtils.dpToPx(recyclerView.context, endSpacing)
                outRect.top = CommonUtils.dpToPx(recyclerView.context, topSpacing)
                outRect.bottom = CommonUtils.dpToPx(recyclerView.context, bottomSpacing)
            }
            else->{
                // The bottom inset starts at spacing and drops to zero for the latest-posts header
                // text or for any item that contains tv_no_bottom_tag.
                var temBottomSpacing =spacing
                // The header match compares the shown text with the localized string, so it holds
                // only while the header shows exactly that resource text.
                if ((view is CommonTextView) && (view.text == recyclerView.context.resources.getString(com.mi.global.bbslib.commonui.R.string.str_latest_posts))) {
                    temBottomSpacing=nonSpecifiedInterval.toFloat()
                }
                // findViewById searches the item and all its descendants, so a tag view nested
                // anywhere inside the item counts.
                if(view.findViewById<View>(R.id.tv_no_bottom_tag)!=null) temBottomSpacing = 0f
                //banner图不进行处理
                if (view is MiBannerView) {
                    // Banners return before any side of outRect is set, so the bottom value
                    // computed above goes unused for them.
                    return
                }
                //设置item的偏移量
                outRect.left = CommonUtils.dpToPx(recyclerView.context, endSpacing)
                outRect.right = CommonUtils.dpToPx(recyclerView.context, topSpacing)
                outRect.top = CommonUtils.dpToPx(recyclerView.context, bottomSpacing)
                outRect.bottom = CommonUtils.dpToPx(recyclerView.context, temBottomSpacing)
            }
        }
    }
    /**
     * The default three-argument onDraw calls this two-argument overload. In nonSpecifiedInterval
     * mode, this branch is therefore reached through super.onDraw in the overload below.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView) {
        when(mode){
            nonSpecifiedInterval->{
                // A new drawable is built on every draw pass from the divider color resolved
                // through ContextCompat.
                val dividerDrawable = ColorDrawable(ContextCompat.getColor(recyclerView.context, com.mi.global.bbslib.commonui.R.color.miItemDivideColor))
                dividerDrawable.draw(c)
            }
            else->super.onDraw(c, parent)
        }
    }

    /**
     * RecyclerView calls this before drawing children. horizontalInterval draws here; other modes
     * defer to super, which forwards to the overload above.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when(mode){
            horizontalInterval->{
                val dividerDrawable = ColorDrawable(ContextCompat.getColor(recyclerView.context, com.mi.global.bbslib.commonui.R.color.miItemDivideColor))
                dividerDrawable.draw(c)
            }
            else->super.onDraw(c, parent, state)
        }
    }
}
