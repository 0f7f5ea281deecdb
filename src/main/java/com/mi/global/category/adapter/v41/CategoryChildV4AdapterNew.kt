/*
 * Binds one category section per row: a title header, an optional rounded ad image, a nested list
 * that is either a vertical product list or a three-column sub-category grid, and an optional
 * two-column footer of addon links. The nested and footer adapters are created fresh on every bind
 * and handed the matching slice of the same CategoryItemV4. Taps are routed by an index: the
 * header uses -1 and the ad uses 0 through CategoryChildClickListener, product rows use 0 and
 * footer cells use 1 through CategoryItemClickListener, and sub-category cells use 2 through
 * callback. callback must be assigned for sub-category taps to reach anyone.
 */
package com.mi.global.category.adapter.v41

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import category.adapter.CategoryChildClickListener
import category.adapter.CategoryItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.bbslib.commonui.FollowingAdapter
import com.mi.global.category.R
import com.mi.global.category.v4.CategoryItemClickHandler
import com.mi.global.shop.model.category.CategoryItemV4
import com.mi.global.shopcomponents.util.dp2px
import com.mi.global.shopcomponents.util.isNotNullOrEmptyKt
import com.mi.global.shopcomponents.util.isNullOrEmptyKt
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import widget.ImageUrls
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Outer adapter whose rows are whole category sections; each row hosts up to two inner
 * RecyclerViews that are rebuilt on bind.
 */
class CategoryChildV4AdapterNew(layoutResId: Int, data: List<CategoryItemV4>) :
    BaseQuickAdapter<CategoryItemV4, BaseViewHolder>(layoutResId, data) {

    companion object {
        val smallMarginPx = 6f.dp2px()
        val largeMarginPx = 8f.dp2px()
    }

    /**
     * Receives only sub-category taps, with index 2; while it is null those taps are ignored
     * because of the safe call.
     */
    var callback: CategoryItemClickHandler? = null

    override fun convert(holder: BaseViewHolder, item: CategoryItemV4) {
        // Items that fail isNullOrEmptyKt are skipped entirely, so none of the row's views are
        // touched for them.
        if (!item.isNullOrEmptyKt()) {
            val rvChild: RecyclerView = holder.getView(R.id.category_child_rv)
            val childTopName: TextView = holder.getView(R.id.category_child_top_name)
            val childTopContainer: View = holder.getView(R.id.category_child_top_container)
            val adImg: ImageView = holder.getView(R.id.category_child_ad_img)
            val rvFoot: RecyclerView = holder.getView(R.id.category_foot_rv)

            // clickable view, click index, adapter position
            val clickable: ArrayList<Triple<View, Int, Int>> = ArrayList()

            childTopName.text = item.title
            childTopContainer.contentDescription = item.title
            childTopContainer.accessibilityDelegate =
                AccessibilityUtils.roleDelegate(Button::class.java.getName())
            // The position is read at bind time and stored in the Triple, so the listener reports
            // the layout position the row had when it was bound.
            clickable.add(Triple(childTopContainer, -1, holder.getLayoutPosition()))
            // A null ad gives a null image through the safe call, and TextUtils.isEmpty(null) is
            // true, so a missing ad and an empty image URL both hide the view.
            if (TextUtils.isEmpty(item.ad?.image)) {
                adImg.visibility = View.GONE
            } else {
                adImg.visibility = View.VISIBLE
                adImg.contentDescription = item.title
                // The 6dp corner radius is converted to pixels for RoundedCorners, which takes a
                // pixel value.
                val radiusInt = DensityUtil.dp2px(6f)
                val requestOptions = RequestOptions()
                    .transform(RoundedCorners(radiusInt))
                    .placeholder(R.drawable.default_pic_small_inverse)
                    .error(R.drawable.default_pic_small_inverse)
                Glide.with(holder.itemView.context)
                    .load(ImageUrls.toHttpsUrlOrNull(item.ad?.image))
                    .apply(requestOptions)
                    .into(adImg)
                clickable.add(Triple(adImg, 0, holder.getLayoutPosition()))
            }

            // Each bind installs new listeners that replace those from earlier binds; the header
            // always gets one and the ad only when it is shown.
            clickable.forEach { ccd ->
                ccd.first.setOnClickListener(
                    CategoryChildClickListener(
                        this,
                        item,
                        ccd.second,
                        ccd.third
                    )
                )
            }

            // Visibility is restored first because an earlier bind of this recycled row may have
            // hidden it; the final else hides it again when neither layout applies.
            rvChild.visibility = View.VISIBLE
            // The layout string picks the inner list: "product" with products gives a vertical
            // list, "sub-category" with children gives a grid, and any other value or an empty
            // list hides the list.
            if (TextUtils.equals("product", item.layout) && item.products.isNotNullOrEmptyKt()) {
                rvChild.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                    holder.itemView.context,
                    androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                    false
                )
                val productAdapter = CategoryProductAdapterNew(
                    R.layout.item_category_goods_phone_v_4_1,
                    item.products
                )
                rvChild.adapter = productAdapter
                // Product taps are reported with index 0 together with the whole section item.
                productAdapter.setOnItemClickListener(
                    CategoryItemClickListener(
                        this,
                        item,
                        0
                    )
                )
            } else if (TextUtils.equals(
                    "sub-category",
                    item.layout
                ) && item.children.isNotNullOrEmptyKt()
            ) {
                // Three columns, so for example seven children fill rows of 3, 3 and 1.
                rvChild.layoutManager = GridLayoutManager(
                    holder.itemView.context,
                    3
                )
                val ccan =
                    CategoryCommonAdapterNew(
                        R.layout.item_category_goods_common_v_4_1,
                        item.children
                    )
                // These parent values are copied onto every child when CategoryCommonAdapterNew
                // binds it, so they have to be set before the adapter is attached.
                ccan.parentCatName = item.title
                ccan.parentCatTag = item.categoryTag
                ccan.parentCatId = item.catId
                rvChild.adapter = ccan
                // A tapped sub-category opens its own page (it carries its parent's names from the bind).
                ccan.setOnItemClickListener { _, _, position -> callback?.onItemClick(2, position, item.children[position]) }
            } else rvChild.visibility = View.GONE
            // The footer is shown only when addonUrl has entries; otherwise it is hidden so that a
            // recycled row does not keep an old footer.
            if (item.addonUrl.isNotNullOrEmptyKt()) {
                val footSize = item.addonUrl.size
                rvFoot.visibility = View.VISIBLE
                rvFoot.layoutManager = GridLayoutManager(rvFoot.context, 2)
                val footAdapter = CategoryFooterAdapterNew(
                    R.layout.item_category_foot_item_4_1, item.addonUrl
                )
                // With an odd count the last cell spans both columns. For example, footSize 5
                // gives position 4 a span of 2 and positions 0–3 a span of 1; footSize 4 gives
                // every cell a span of 1.
                footAdapter.setSpanSizeLookup { _, position -> if (footSize % 2 == 1 && position == footSize - 1) 2 else 1 }
                footAdapter.setOnItemClickListener(
                    CategoryItemClickListener(
                        this,
                        item,
                        1
                    )
                )
                rvFoot.adapter = footAdapter
                // Decorations added by earlier binds of this recycled row are removed first so
                // that FollowingAdapter is not added once more on every bind.
                for (i in 0 until rvFoot.itemDecorationCount) {
                    rvFoot.removeItemDecoration(
                        rvFoot.getItemDecorationAt(i)
                    )
                }
                // The decoration is given the item count and the column count of 2, matching the
                // grid above.
                rvFoot.addItemDecoration(FollowingAdapter(footSize, 2))
            } else rvFoot.visibility = View.GONE
        }
    }
}
