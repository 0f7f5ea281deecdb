/*
 * Shows a wrapping row of marketing labels and tells the caller which tags it could not fully
 * handle. init inflates market_lab_total into this view and keeps the result as tagLayout. Each
 * call to setData then rebuilds that container from a tag list. It turns known subtypes into
 * styled text views and returns the tags the caller still has to show another way.
 */
package com.mi.global.shop.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import com.mi.global.shop.model.label.marketing.MarketingTag
import app.resources4.LayoutRes

class MarketingTagTotal(context: Context, attrs: AttributeSet) :
    AutoNextLineLinearLayout(context,attrs) {

    lateinit var tagLayout: ViewGroup
    init {
        initView()
    }

    /**
     * Tags with an empty subtype are skipped entirely. "new" and "discount" tags are only drawn,
     * and only when they have text. "gift" tags are drawn when they have text and are always
     * returned. Any other subtype is returned without a view. For example, [new, gift, coupon]
     * draws two labels and returns [gift, coupon].
     */
    fun setData(tags: List<MarketingTag>): List<MarketingTag> {
        // Clearing first keeps repeated calls from stacking labels from earlier data.
        tagLayout.removeAllViews()
        val resultList = mutableListOf<MarketingTag>()
        tags.forEach { tag ->
            if (!TextUtils.isEmpty(tag.subtype)){
                when (tag.subtype) {
                    "new" -> {
                        //如果有字就显示加前面
                        if (!TextUtils.isEmpty(tag.getTagText())) {
                            val tv = NewTextviewLab(context)
                            tv.text = tag.getTagText()
                            tagLayout.addView(tv, 0, LayoutParams.WRAP_CONTENT)
                        }
                    }
                    "discount" -> {
                        //有字就显示加前面
                        if (!TextUtils.isEmpty(tag.getTagText())) {
                            val tv = OffTextviewLab(context)
                            tv.text = tag.getTagText()
                            tagLayout.addView(tv, 0, LayoutParams.WRAP_CONTENT)
                        }
                    }
                    "gift" -> {
                        //有字就显示加前面，同时加入返回列表
                        if (!TextUtils.isEmpty(tag.getTagText())) {
                            val tv = GiftTextviewLab(context)
                            tv.text = tag.getTagText()
                            tagLayout.addView(tv, 0, LayoutParams.WRAP_CONTENT)
                        }
                        resultList.add(tag)
                    }
                    else -> {
                        //其他的icon展示不出来 直接添加
                        resultList.add(tag)
                    }
                }
            }
        }
        // The returned list keeps the input order of the tags it holds.
        return resultList
    }

    fun initView() {
        // inflate with this as root returns this view, not the inflated child, so tagLayout is this
        // layout itself.
        tagLayout = inflate(context, LayoutRes.market_lab_total,this) as ViewGroup
    }
}
