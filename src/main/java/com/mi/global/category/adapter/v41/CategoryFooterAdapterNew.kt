/*
 * Binds one footer addon cell: its icon through Glide with a placeholder and an error image, and
 * its text label. The whole cell is exposed to accessibility services as a button, with the same
 * text as its description. Items that fail isNullOrEmptyKt leave the cell untouched.
 */
package com.mi.global.category.adapter.v41

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.category.R
import com.mi.global.shop.model.category.AddonURL
import com.mi.global.shop.model.category.CategoryItemV4
import com.mi.global.shopcomponents.util.isNullOrEmptyKt
import widget.ImageUrls
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Used by CategoryChildV4AdapterNew for a section's addonUrl list, laid out in two columns there.
 */
class CategoryFooterAdapterNew(layoutResId: Int, data: List<AddonURL>) :
    BaseQuickAdapter<AddonURL, BaseViewHolder>(
        layoutResId,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: AddonURL) {
        if (!item.isNullOrEmptyKt()) {
            val footItemImage: ImageView =
                holder.getView(R.id.category_goods_foot_item_image)
            val requestOptions = RequestOptions()
                .placeholder(R.drawable.default_pic_small_inverse)
                .error(R.drawable.default_pic_small_inverse)
            Glide.with(holder.itemView.context)
                .load(ImageUrls.toHttpsUrlOrNull(item.icon))
                .apply(requestOptions)
                .into(footItemImage)

            val footItemName: TextView = holder.getView(R.id.category_goods_foot_item_name)
            footItemName.text = item.text

            // The description is set on the whole cell rather than on the label, so screen readers
            // announce one button with the link text.
            holder.itemView.apply {
                contentDescription = item.text
                accessibilityDelegate =
                    AccessibilityUtils.roleDelegate(Button::class.java.name)
            }

        }
    }
}
