/*
 * Binds one category section row: a title with a right-hand icon, an optional rounded ad image, a
 * nested list of either products or sub-categories, and a grid of footer add-on links. convert
 * reads every part from the CategoryItemV4 and sets each view's visibility in both branches,
 * because BaseQuickAdapter recycles row views and a state left from an earlier item would
 * otherwise remain. Title, icon and ad clicks go through ChildItemClickListener, sub-category
 * clicks through ChildClickListener and footer clicks through FooterItemClickListener, each built
 * with this adapter and the item; product clicks go straight to itemClickListener.
 */
package com.mi.global.shop.category.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.model.category.CategoryItemV4;
import com.mi.global.category.adapter.v41.CategoryCommonAdapterNew;
import com.mi.global.category.adapter.v41.CategoryProductAdapterNew;

import app.resources4.DrawableRes;
import app.resources4.IdRes;
import app.resources4.LayoutRes;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Triple;

import com.bumptech.glide.request.RequestOptions;

import helper.ItemClickCallback;

import ie.ChildItemClickListener;
import com.mi.global.bbslib.commonui.FollowingAdapter;
import ie.SpanSizeLookup;

import j1.FooterItemClickListener;

import java.util.ArrayList;

import kd.ChildClickListener;

import com.mi.global.shopcomponents.util.ParseToolKt;

import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil;
import ze.ImageUrlHelper;

public final class CategoryChildV4AdapterNew extends BaseQuickAdapter<CategoryItemV4, BaseViewHolder> {

    /**
     * Pixel sizes computed once, when the class is initialised, from 6 dp and 8 dp through
     * ParseToolKt.dp2px.
     */
    public static final int spacingSmall = ParseToolKt.dp2px(6F);
    public static final int spacingLarge = ParseToolKt.dp2px(8F);

    /**
     * Receives product taps as onItemClick(3, position, item); it may stay null, and then product
     * taps do nothing.
     */
    public ItemClickCallback<? super CategoryItemV4> itemClickListener;


    public CategoryChildV4AdapterNew(int itemResId, ArrayList<CategoryItemV4> data) {
        super(itemResId, data);
    }


    @Override
    public final void convert(BaseViewHolder helper, CategoryItemV4 item) {
        // Items rejected by ParseToolKt.isEmpty leave the row's views as the previous bind left
        // them.
        if (ParseToolKt.isEmpty(item)) {
            return;
        }

        RecyclerView category_child_rv = helper.getView(IdRes.category_child_rv);
        TextView category_child_top_name = helper.getView(IdRes.category_child_top_name);
        TextView category_child_top_right_icon = helper.getView(IdRes.category_child_top_right_icon);
        ImageView category_child_ad_img = helper.getView(IdRes.category_child_ad_img);
        RecyclerView category_foot_rv = helper.getView(IdRes.category_foot_rv);

        // Each triple holds a view, the click code handed to ChildItemClickListener, and the row's
        // layout position; listeners are attached in one loop once the list is complete.
        ArrayList<Triple<View, Integer, Integer>> clickTargets = new ArrayList();

        category_child_top_name.setText(item.getTitle());
        // Title and right icon get the same code and position, so ChildItemClickListener receives
        // identical arguments for either.
        clickTargets.add(new Triple<>(category_child_top_name, -1, helper.getLayoutPosition()));
        clickTargets.add(new Triple<>(category_child_top_right_icon, -1, helper.getLayoutPosition()));

        // A null ad or an empty image string hides the ad view; only a non-empty image is loaded
        // and added as a click target.
        if (TextUtils.isEmpty(item.getAd() == null ? null : item.getAd().image)) {
            category_child_ad_img.setVisibility(View.GONE);
        } else {
            category_child_ad_img.setVisibility(View.VISIBLE);
            // Corners are rounded by 6 dp, and one drawable serves both while loading and on
            // failure.
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(DensityUtil.dp2px(6F)))
                    .placeholder(DrawableRes.default_pic_small_inverse)
                    .error(DrawableRes.default_pic_small_inverse);

            Glide.with(helper.itemView.getContext())
                    .load(ImageUrlHelper.toAbsoluteUrl(item.getAd() == null ? null : item.getAd().image))
                    .apply(options)
                    .into(category_child_ad_img);

            clickTargets.add(new Triple<>(category_child_ad_img, 0, helper.getLayoutPosition()));
        }

        // -1: title; 0: ad
        for (Triple<View, Integer, Integer> target : clickTargets) {
            target.getFirst().setOnClickListener(new ChildItemClickListener(this, item, target.getSecond(), target.getThird()));
        }

        // Reset to visible first, since a recycled row may have been hidden by the fallback branch
        // below.
        category_child_rv.setVisibility(View.VISIBLE);
        // Layout "product" with products gives a vertical list; "sub-category" with children gives
        // a three-column grid; any other layout, or an empty list for the chosen layout, hides the
        // nested list. A new child adapter is created on every bind.
        if (TextUtils.equals(item.getLayout(), "product") && ParseToolKt.isNotEmpty(item.getProducts())) {

            category_child_rv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
            CategoryProductAdapterNew child = new CategoryProductAdapterNew(LayoutRes.item_category_goods_phone_v_4_1, item.getProducts());
            category_child_rv.setAdapter(child);
            // The position is the index inside item.getProducts(), not the outer row position.
            child.setOnItemClickListener((adapter, view, position) -> { if (itemClickListener != null) itemClickListener.onItemClick(3, position, item); });

        } else if (TextUtils.equals(item.getLayout(), "sub-category") && ParseToolKt.isNotEmpty(item.getChildren())) {

            category_child_rv.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
            CategoryCommonAdapterNew child = new CategoryCommonAdapterNew(LayoutRes.item_category_goods_common_v_4_1, item.getChildren());
            // The parent's title, tag and id are set on the child adapter before it is attached.
            child.setParentCatName(item.getTitle());
            child.setParentCatTag(item.getCategoryTag());
            child.setParentCatId(item.getCatId());
            category_child_rv.setAdapter(child);
            child.setOnItemClickListener(new ChildClickListener(this, item, helper));

        } else {
            category_child_rv.setVisibility(View.GONE);
        }

        if (ParseToolKt.isNotEmpty(item.getAddonUrl())) {
            // The add-on count goes to both the span size lookup and the item decoration; for
            // example three add-ons give spanCount 3 while the grid itself keeps two columns.
            int spanCount = item.getAddonUrl().size();

            category_foot_rv.setVisibility(View.VISIBLE);
            category_foot_rv.setLayoutManager(new GridLayoutManager(category_foot_rv.getContext(), 2));
            CategoryFooterAdapterNew mFooterAdapter = new CategoryFooterAdapterNew(LayoutRes.item_category_foot_item_4_1, item.getAddonUrl());
            mFooterAdapter.setSpanSizeLookup(new ie.SpanSizeLookup(spanCount));
            mFooterAdapter.setOnItemClickListener(new FooterItemClickListener(this, item));
            category_foot_rv.setAdapter(mFooterAdapter);
            // Each bind adds exactly one decoration after this loop, so the count here is 0 or 1
            // and a rebound row ends with one decoration rather than a growing stack.
            int count = category_foot_rv.getItemDecorationCount();
            for (int i = 0; i < count; i++) {
                category_foot_rv.removeItemDecorationAt(i);
            }
            category_foot_rv.addItemDecoration(new FollowingAdapter(spanCount, 2));

        } else {
            category_foot_rv.setVisibility(View.GONE);
        }
    }
}
