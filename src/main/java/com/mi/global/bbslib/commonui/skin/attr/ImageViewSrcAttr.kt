/*
 * Sets an ImageView's image again from a drawable or mipmap skin attribute.
 */
package com.mi.global.bbslib.commonui.skin.attr

import android.view.View
import android.widget.ImageView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2

class ImageViewSrcAttr : SkinAttr() {

    /**
     * If a view's attribute points to one of these placeholder or empty avatar images, the view
     * keeps whatever image it currently shows.
     */
    private val excludeList = listOf(
        DrawableResources.pd_ic_img_placeholder,
        DrawableResources2.cu_ic_img_placeholder,
        DrawableResources.pd_head_portrait_empty_icon,
        DrawableResources.pd_head_portrait_empty_login_icon
    )

    private fun handleImageResource(view: View, src: Int) {
        // An id of 0 means no resource, so it is skipped.
        if (view is ImageView && src > 0) {
            if (!excludeList.contains(src)) {
                view.setImageResource(src)
            }
        }
    }

    override fun apply(view: View) {
        if (isDrawable() && view is ImageView) {
            handleImageResource(view, attrValueRefId)
        }
    }

}
