package com.xiaomi.elementcell.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.mi.global.shop.widget.AutoNextLineLinearLayout
import com.mi.global.shop.widget.GiftTextviewLab
import com.mi.global.shop.widget.NewTextviewLab
import com.mi.global.shop.widget.OffTextviewLab
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import com.xiaomi.elementcell.bean.MarketingTag

/**
 * A row of marketing tag labels on a product card, wrapping onto more lines when needed.
 */
class HomeTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AutoNextLineLinearLayout(context, attrs) {

    /**
     * Shows one label for each tag that has text ("new" and "discount" in their own styles, any
     * other kind as a gift-style label) and returns the tags shown, in order. bottom is the row
     * under the price, where each label keeps a gap to the next.
     */
    fun setTags(tags: List<*>, bottom: Boolean): List<MarketingTag> {
        removeAllViews()
        val shown = ArrayList<MarketingTag>()
        for (tag in tags) {
            if (tag !is MarketingTag || TextUtils.isEmpty(tag.tag_text)) {
                continue
            }
            val label: TextView = when (tag.subtype) {
                "new" -> NewTextviewLab(context)
                "discount" -> OffTextviewLab(context)
                else -> GiftTextviewLab(context)
            }
            label.text = tag.tag_text
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.rightMargin = DensityUtil.dp2px(if (bottom) 4f else 2f)
            addView(label, params)
            shown.add(tag)
        }
        return shown
    }
}
