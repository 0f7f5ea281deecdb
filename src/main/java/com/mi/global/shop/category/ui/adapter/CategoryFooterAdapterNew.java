/*
 * Binds each footer add-on cell, loading the item's icon, after ImageUrlHelper.toAbsoluteUrl, into
 * the image view and showing the item's text in the name view.
 */
package com.mi.global.shop.category.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.model.category.AddonURL;

import app.resources4.DrawableRes;
import app.resources4.IdRes;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import com.mi.global.shopcomponents.util.ParseToolKt;

import ze.ImageUrlHelper;

public final class CategoryFooterAdapterNew extends BaseQuickAdapter<AddonURL, BaseViewHolder> {

    public CategoryFooterAdapterNew(int layout, List<AddonURL> data) {
        super(layout, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, AddonURL item) {
        // Items rejected by ParseToolKt.isEmpty keep whatever the recycled views last showed.
        if (ParseToolKt.isEmpty(item)) {
            return;
        }

        ImageView category_goods_foot_item_image = helper.getView(IdRes.category_goods_foot_item_image);
        // One drawable serves as the placeholder while the icon loads and as the fallback when the
        // load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(DrawableRes.default_pic_small_inverse)
                .error(DrawableRes.default_pic_small_inverse);
        Glide.with(helper.itemView.getContext())
                .load(ImageUrlHelper.toAbsoluteUrl(item.getIcon()))
                .apply(options)
                .into(category_goods_foot_item_image);

        TextView category_goods_foot_item_name = helper.getView(IdRes.category_goods_foot_item_name);
        category_goods_foot_item_name.setText(item.getText());
    }
}
