/*
 * Binds one cell of the sub-category grid: an icon loaded with Glide, the title, and a "new" tag
 * when the item carries a marketing tag of subtype "new". Before drawing, each bind copies the
 * adapter's parentCatName, parentCatTag and parentCatId onto the item object itself. As a result,
 * the item that CategoryChildV4AdapterNew passes to its callback on a tap already carries its
 * parent's details. Those three fields must therefore be set before the first bind, or the items
 * receive null and 0.
 */
package com.mi.global.category.adapter.v41

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.shop.app.RegionHelper
import com.mi.global.category.R
import com.mi.global.shop.model.category.CategoryItemV4
import com.mi.global.shopcomponents.util.dp2px
import com.mi.global.shopcomponents.util.isNotNullOrEmptyKt
import widget.ImageUrls
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class CategoryCommonAdapterNew(layoutResId: Int, data: List<CategoryItemV4>) :
    BaseQuickAdapter<CategoryItemV4, BaseViewHolder>(layoutResId, data) {

    /**
     * Parent values that are stamped onto every bound child; they start as null, null and 0 until
     * the owning adapter sets them.
     */
    var parentCatName: String? = null
    var parentCatTag: String? = null
    var parentCatId: Long = 0

    override fun convert(holder: BaseViewHolder, item: CategoryItemV4?) {
        // A null item returns at once and leaves the holder as it was.
        val commonChildData = item ?: return
        if (commonChildData.isNotNullOrEmptyKt()) {
            holder.itemView.accessibilityDelegate =
                AccessibilityUtils.roleDelegate(Button::class.java.name)
            val goodsItemImage: ImageView =
                holder.getView(R.id.category_goods_common_item_image)
            val goodsItemName: TextView = holder.getView(R.id.category_goods_common_item_name)
            val commonNewTag: TextView =
                holder.getView(R.id.category_goods_common_item_tag_new)
            // The item objects in the adapter's data are changed in place, so the parent values
            // remain on them after binding.
            commonChildData.apply {
                this.parentCatName = this@CategoryCommonAdapterNew.parentCatName
                this.parentCatTag = this@CategoryCommonAdapterNew.parentCatTag
                this.parentCatId = this@CategoryCommonAdapterNew.parentCatId
            }
            val requestOptions = RequestOptions()
                .placeholder(R.drawable.default_pic_small_inverse)
                .error(R.drawable.default_pic_small_inverse)
            Glide.with(holder.itemView.context)
                .load(ImageUrls.toHttpsUrlOrNull(commonChildData.icon))
                .apply(requestOptions)
                .into(goodsItemImage)

            goodsItemName.text = commonChildData.title
            // The tag is hidden on every bind and shown again only for a "new" subtype; if several
            // tags match, the text of the last one is the one that stays.
            commonNewTag.visibility = View.GONE
            if (commonChildData.marketingTags.isNotNullOrEmptyKt()) {
                commonChildData.marketingTags?.forEach {
                    if (TextUtils.equals("new", it.subtype)) {
                        // Only when RegionHelper.countryCode equals "th", ignoring case, the tag is pushed down 6dp.
                        if ("th".equals(RegionHelper.countryCode, true)) {
                            // The 6dp is added to whatever top margin the current layout params
                            // hold, and the params are then reassigned so that the layout updates.
                            val tagNewLl = commonNewTag.layoutParams as ConstraintLayout.LayoutParams
                            tagNewLl.setMargins(
                                tagNewLl.leftMargin,
                                6.dp2px() + tagNewLl.topMargin,
                                tagNewLl.rightMargin,
                                tagNewLl.bottomMargin
                            )
                            commonNewTag.layoutParams = tagNewLl
                        }
                        commonNewTag.visibility = View.VISIBLE
                        commonNewTag.text = it.tagText
                    }
                }
            }
        }
    }
}
