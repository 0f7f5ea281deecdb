/*
 * Binds the first child of a home layout into a titled grid of three or four rounded product
 * images and attaches exposure tracking data to the item view. bindData checks that the child has
 * enough slides for the count read from its extstr. If it does not, it calls toggleItemHeight with
 * false and stops. For each image shown it calls buildTrackEvent, which loads the slide's first
 * mobile image with Glide, sets a SlideClickListener and returns a TrackEventBean for that slide.
 * The beans are collected in display order and handed to the root ExposureConstraintLayout as one
 * bundle.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.tool.ExtStrUtils;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.model.home.Layouts;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.GoodsInfo;
import com.mi.global.shop.model.home.element.SlideInfo;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout;

import app.res2.DimenRes;
import app.resources.DrawableRes;
import app.resources4.IdRes;

import le.ElementEventListener;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import listeners.SlideClickListener;

import ze.ImageUrlHelper;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class EfficiencySpuCustomViewHolder extends CommonViewHolder {
    public static final int viewType = 0;

    public EfficiencySpuCustomViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindData(BaseViewHolder helper, ElementEventListener<ElementInfo> listener, Layouts bean, List<Object> params) {
        // Adapter position of this row; buildTrackEvent passes it to the click listener and uses
        // it in the tracking C value.
        int postion = helper.getAdapterPosition();
        // Only the first child is used, and an empty children list throws
        // IndexOutOfBoundsException here, before any null check runs.
        ElementInfo elementInfo = bean.getChildren().get(0);
        // Stored before the slide checks, so the holder keeps the latest listener even when
        // binding stops early.
        this.listener = listener;
        if (elementInfo != null && elementInfo.getSlides() != null) {
            int count = ExtStrUtils.getCount(elementInfo.getExtstr());
            // Needs at least three slides and at least count slides; for example 3 slides with a
            // count of 4 stop here, while 4 slides with a count of 4 go on.
            if (elementInfo.getSlides().size() < 3 || elementInfo.getSlides().size() < count) {
                toggleItemHeight(helper, false);
                return;
            }
            CamphorTextView tvTitle = helper.getView(IdRes.efficiency_img_title);
            ImageView imgLeftTop = helper.getView(IdRes.efficiency_img_left_top);
            ImageView imgLeftBottom = helper.getView(IdRes.efficiency_img_left_bottom);
            ImageView imgRightTop = helper.getView(IdRes.efficiency_img_right_top);
            ImageView imgRightBottom = helper.getView(IdRes.efficiency_img_right_bottom);
            if (!TextUtils.isEmpty(elementInfo.getTitle())) {
                tvTitle.setText(elementInfo.getTitle());
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            TrackEventBean dataEcBean = new TrackEventBean();
            // Beans are added in row order 1, 2, 3 and then 4, matching the slide indexes that
            // buildTrackEvent reads.
            ArrayList<TrackEventBean> list = new ArrayList<TrackEventBean>();
            list.add(buildTrackEvent(imgLeftTop, elementInfo, postion, 1));
            list.add(buildTrackEvent(imgRightTop, elementInfo, postion, 2));
            // With count 4 or more, slides 1 to 4 fill left-top, right-top, left-bottom and
            // right-bottom. Otherwise left-bottom is hidden, right-bottom shows slide 3, and the
            // tracking list holds three beans.
            if (count >= 4) {
                imgLeftBottom.setVisibility(View.VISIBLE);
                list.add(buildTrackEvent(imgLeftBottom, elementInfo, postion, 3));
                list.add(buildTrackEvent(imgRightBottom, elementInfo, postion, 4));
            } else {
                imgLeftBottom.setVisibility(View.GONE);
                list.add(buildTrackEvent(imgRightBottom, elementInfo, postion, 3));
            }
            dataEcBean.setTrackEventList(list);
            // The cast requires the item's root view to be an ExposureConstraintLayout; any other
            // root type throws ClassCastException.
            ExposureConstraintLayout bottomContainer = (ExposureConstraintLayout) helper.itemView;
            bottomContainer.setExposureBindData(dataEcBean);
        }
    }

    /**
     * rowPosition is 1-based, so row 1 reads slide 0. Image loading and the click listener act on
     * imageView as side effects; the returned bean only carries tracking fields.
     */
    public final TrackEventBean buildTrackEvent(ImageView imageView, ElementInfo eleInfo, int elePosition, int rowPosition) {
        SlideInfo slideInfo = eleInfo.getSlides().get(rowPosition - 1);

        SlideInfo slide = eleInfo.getSlides().get(rowPosition - 1);
        // True only when every link from the slide to a non-empty mobile src exists; any gap sends
        // an empty string to ImageUrlHelper instead.
        boolean haveValue = slide != null && slide.getImages() != null && slide.getImages().size() > 0 && slide.getImages().get(0) != null && slide.getImages().get(0).getSrc() != null && !TextUtils.isEmpty(slide.getImages().get(0).getSrc().getMobile());
        String imageUrl = ImageUrlHelper.resolveUrl(haveValue ? slide.getImages().get(0).getSrc().getMobile() : "");
        // The dimension is truncated to whole pixels for the corner radius, and the same drawable
        // serves as both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners((int) itemView.getContext().getResources().getDimension(DimenRes.dimen_9dp)))
                .placeholder(DrawableRes.default_pic_small_inverse)
                .error(DrawableRes.default_pic_small_inverse);

        Glide.with(imageView.getContext()).load(imageUrl)
                .apply(options)
                .into(imageView);
        imageView.setOnClickListener(new SlideClickListener(this, slideInfo, imageView, eleInfo, elePosition, rowPosition));
        TrackEventBean dataEcBean = new TrackEventBean();
        dataEcBean.setB("store");
        dataEcBean.setGaEventName("view_item_list");
        dataEcBean.setElementName("spu-custom");
        // The int addition runs before the string join, so an elePosition of 2 gives
        // "3_spu-custom".
        dataEcBean.setC(elePosition + 1 + "_" + "spu-custom");
        dataEcBean.setD(0);
        // The 1-based row number as text; in the three-image layout the right-bottom image reports
        // "3".
        dataEcBean.setC1(String.valueOf(rowPosition));
        dataEcBean.setE("16756");
        // Without a non-null first goods entry, the item, product, market tag and category fields
        // stay unset.
        if (slideInfo.getGoods() != null && slideInfo.getGoods().size() > 0 && slideInfo.getGoods().get(0) != null) {
            GoodsInfo goodsInfo = slideInfo.getGoods().get(0);
            dataEcBean.setItemName(slideInfo.getGoods().get(0).getName());
            dataEcBean.setItemId(String.valueOf(slideInfo.getGoods().get(0).getItemID()));
            dataEcBean.setProductId(String.valueOf(slideInfo.getGoods().get(0).getProductId()));
            dataEcBean.setMarketTag(slideInfo.getGoods().get(0).getMarketingTags());

            if (goodsInfo.getCategories() != null) {
                // One category fills only the child fields; two or more also fill the parent
                // fields from the last two indexes.
                if (goodsInfo.getCategories().size() == 1) {
                    dataEcBean.setCategoryId(goodsInfo.getCategories().get(0).cat_id);
                    dataEcBean.setCategoryName(goodsInfo.getCategories().get(0).title);
                } else if (goodsInfo.getCategories().size() >= 2) {
                    // For categories [A, B, C] the parent is B at index 1 and the child is C at
                    // index 2; A is not used.
                    int childIndex = goodsInfo.getCategories().size() - 1;
                    int parentIndex = goodsInfo.getCategories().size() - 2;
                    dataEcBean.setParentCategoryId(goodsInfo.getCategories().get(parentIndex).cat_id);
                    dataEcBean.setParentCategoryName(goodsInfo.getCategories().get(parentIndex).title);
                    dataEcBean.setCategoryId(goodsInfo.getCategories().get(childIndex).cat_id);
                    dataEcBean.setCategoryName(goodsInfo.getCategories().get(childIndex).title);
                }
            }
        }
        return dataEcBean;
    }
}
