/*
 * A single indicator dot. It is 5dp square with 3dp margins on each side, giving 11dp per dot. Its
 * LinearLayout params suit PhotoIndicator's row, and it starts with the unselected background.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.res3.DrawableIds
import com.mi.global.bbslib.commonbiz.utils.CommonUtils

internal class PhotoIndicatorDot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    val selectedDrawableRes = DrawableIds.pd_photo_indicator_sel
    val unselectedDrawableRes = DrawableIds.pd_photo_indicator_unsel

    init {
        val widthHeight = CommonUtils.dpToPx(context, 5f)
        layoutParams = LinearLayout.LayoutParams(widthHeight, widthHeight).also {
            it.leftMargin = CommonUtils.dpToPx(context, 3f)
            it.rightMargin = CommonUtils.dpToPx(context, 3f)
        }
        setBackgroundResource(unselectedDrawableRes)
    }
}
