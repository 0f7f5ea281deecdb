/*
 * Styles the background of a SwipeRefreshLayout's progress spinner from a skin attribute; other
 * view types are left alone.
 */
package com.mi.global.bbslib.commonui.skin.attr

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mi.global.bbslib.commonui.skin.ThemeUtils

class ProcessBackgroundAttr : SkinAttr() {
    private fun handleBackground(view: View) {
        if (view is SwipeRefreshLayout) {
            view.setProgressBackgroundColorSchemeColor(getColor(view))
        }
    }

    private fun handleBackgroundDrawable(view: View) {
        if (view is SwipeRefreshLayout) {
            // Drawable and mipmap ids are passed as a color resource, so they must name a color
            // that this call can resolve.
            view.setProgressBackgroundColorSchemeResource(attrValueRefId)
        }
    }

    override fun apply(view: View) {
        if (isColor()) {
            handleBackground(view)
        } else if (isDrawable()) {
            handleBackgroundDrawable(view)
        } else if (isAttr()) {
            // 如果attr是属性，则需要获取到属性对应的资源ID  才能对 背景等属性有值
            ThemeUtils.parserAttrResId(view, view.context, attrValueRefId)
        }
    }
}
