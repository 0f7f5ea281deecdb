/*
 * Binds one image slide of a component row. bindSlide loads the slide's first mobile image into an
 * ImageView with rounded corners and a fallback picture, and installs a click listener for that
 * slide. It then builds the tracking record that describes the slide and returns it to the caller.
 * The caller passes the whole ElementInfo plus a one-based slide index; goods and category fields
 * are filled only when the slide carries goods.
 */
package com.mi.global.product.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import ids.DimenIds;
import app.ids.DrawableIds;

import banner.SlideClickListener;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;

import com.xiaomi.elementcell.bean.ElementInfo;
import com.xiaomi.elementcell.bean.GoodsInfo;
import com.xiaomi.elementcell.bean.SlideInfo;
import com.xiaomi.elementcell.bean.TrackEventBean;

import widget.ImageUrls;

public class EfficiencySpuCustomViewHolder extends CommonViewHolder {

    public static final int VIEW_TYPE = 0;

    public EfficiencySpuCustomViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 绑定一个子项的图片和点击事件
     *
     * @param imageView    子项imageView
     * @param elementInfo  ElementInfo 是整个Component, slides是子Item的列表
     * @param parentPosition   当前组件的位置
     * @param slidePosition    子项位置, 从 1 开始
     * @return 子项的埋点数据
     */
    public final TrackEventBean bindSlide(ImageView imageView, final ElementInfo elementInfo, int parentPosition, int slidePosition) {
        // slidePosition is one-based, so slide 1 reads index 0, and the value must lie between 1
        // and the slide count or the list lookup throws; slideInfo and currentSlideInfo are the
        // same element read twice.
        final SlideInfo slideInfo = elementInfo.getSlides().get(slidePosition - 1);
        SlideInfo currentSlideInfo = elementInfo.getSlides().get(slidePosition - 1);
        // Each link of the chain is checked, so a missing slide, image list, first image or src,
        // or an empty mobile URL, yields an empty string instead of a NullPointerException.
        String currentSlideUrl = currentSlideInfo != null && currentSlideInfo.getImages() != null && currentSlideInfo.getImages().size() > 0 && currentSlideInfo.getImages().get(0) != null && currentSlideInfo.getImages().get(0).getSrc() != null && !TextUtils.isEmpty(currentSlideInfo.getImages().get(0).getSrc().getMobile()) ? currentSlideInfo.getImages().get(0).getSrc().getMobile() : "";
        String imageUrl = ImageUrls.toHttpsUrl(currentSlideUrl);
        // The corner radius is the 9dp dimension resource in pixels, truncated to int; one
        // drawable serves as both the loading placeholder and the failure image.
        RequestOptions imageOptions = new RequestOptions()
                .transform(new RoundedCorners((int) itemView.getContext()
                                .getResources()
                                .getDimension(DimenIds.dimen_9dp)))
                .placeholder(DrawableIds.default_pic_small_inverse)
                .error(DrawableIds.default_pic_small_inverse);

        // Glide is tied to the ImageView's context, and into(imageView) replaces any earlier
        // request on this view, so a recycled row does not receive the previous slide's picture
        // late.
        Glide.with(imageView.getContext()).load(imageUrl).apply(imageOptions).into(imageView);

        // The listener receives this holder, the slide and both positions, so a tap is tied to the
        // same parent and slide indexes as the tracking record.
        imageView.setOnClickListener(new SlideClickListener(this, slideInfo,
                imageView, elementInfo, parentPosition, slidePosition));

        // The fixed fields are set first, so the record is complete even when the slide has no
        // goods.
        TrackEventBean bean = new TrackEventBean();
        bean.setB("store");
        bean.setGaEventName("view_item_list");
        bean.setElementName("spu-custom");
        // The parent position is shown one-based: a component at parentPosition 2 gives
        // "3_spu-custom", while C1 keeps slidePosition as passed, which is already one-based.
        bean.setC((parentPosition + 1) + "_spu-custom");
        bean.setD(0);
        bean.setC1(String.valueOf(slidePosition));//对应子项位置
        bean.setE("16756");

        // Only the first goods entry describes the slide and any further entries are ignored; with
        // no goods, the item, product and category fields stay unset.
        if (slideInfo.getGoods() != null && slideInfo.getGoods().size() > 0 && slideInfo.getGoods().get(0) != null) {

            bean.setItemName(slideInfo.getGoods().get(0).getName());
            bean.setItemId(String.valueOf(slideInfo.getGoods().get(0).getItemID()));
           
            bean.setProductId(String.valueOf(slideInfo.getGoods().get(0).getProductId()));

            bean.setMarketTag(slideInfo.getGoods().get(0).getMarketingTags());

            GoodsInfo goodsInfo = slideInfo.getGoods().get(0);
            if (goodsInfo.getCategories() != null) {

                // A single category fills only the category fields. With two or more, the last
                // entry is the child and the one before it is the parent. An empty list sets
                // nothing.
                if (goodsInfo.getCategories().size() == 1) {
                    bean.setCategoryId(goodsInfo.getCategories().get(0).cat_id);
                    bean.setCategoryName(goodsInfo.getCategories().get(0).title);
                } else if (goodsInfo.getCategories().size() >= 2) {
                    // Example: categories [A, B, C] give child index 2 (C) and parent index 1 (B);
                    // A is not reported.
                    int childCategoryIndex = goodsInfo.getCategories().size() - 1;
                    int parentCategoryIndex = goodsInfo.getCategories().size() - 2;

                    bean.setParentCategoryId(goodsInfo.getCategories().get(parentCategoryIndex).cat_id);
                    bean.setParentCategoryName(goodsInfo.getCategories().get(parentCategoryIndex).title);

                    bean.setCategoryId(goodsInfo.getCategories().get(childCategoryIndex).cat_id);
                    bean.setCategoryName(goodsInfo.getCategories().get(childCategoryIndex).title);
                }
            }
        }
        return bean;
    }

}
