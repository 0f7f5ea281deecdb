/*
 * Fills one product card per list position with the title, an energy label or marketing tags, the
 * current price, a struck-through original price, an optional gift image and the product picture.
 * It also builds an exposure tracking record and attaches it to the card's root view. All of this
 * work is in onBindViewHolder, which reads the product by position from the adapter's data, while
 * convert is left empty. The module index and element name given to the constructor go into the
 * module and element fields of every tracking record.
 */
package com.mi.global.shop.home.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.home.ui.viewholder.CommonViewHolder;
import com.mi.global.shop.model.activity.ProductInfo;
import com.mi.global.shop.model.label.marketing.MarketingTag;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.widget.EnergyLabelLayout;
import com.mi.global.shop.widget.MarketingTagTotal;
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout;

import res.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import util.ViewUtil;

import pricing.PriceFormatter;
import ze.ImageUrlHelper;
import util.PriceSpanUtils;

public class EfficiencyWeekRvAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {
    /**
     * Copied into the element name of every tracking record this adapter builds.
     */
    public String elementName;
    /**
     * Stored as given; the tracking C field shows it plus one, so 2 becomes "3_event-page-module".
     */
    public int moduleIndex;

    public EfficiencyWeekRvAdapter(int layoutResId, String elementName, int moduleIndex, @Nullable List<ProductInfo> data) {
        super(layoutResId, data);
        this.moduleIndex = moduleIndex;
        this.elementName = elementName;
    }

    /**
     * Empty on purpose: all product content is bound in the payload variant of onBindViewHolder
     * below.
     */
    @Override
    public final void convert(BaseViewHolder helper, ProductInfo item) {
    }

    /**
     * RecyclerView calls this payload variant on every bind, partial updates included, and it
     * rebinds the whole card each time without reading payloads.
     */
    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        ImageView productImg = holder.getView(R.id.efficiency_week_item_img);
        CamphorTextView productTitle = holder.getView(R.id.efficiency_week_item_tittle);
        MarketingTagTotal tagTotal = holder.getView(R.id.efficiency_marketing_tag);
        CamphorTextView tvNowPrice = holder.getView(R.id.tv_efficiency_week_price_now_price);
        CamphorTextView tvOldPrice = holder.getView(R.id.tv_efficiency_week_price_old_price);
        EnergyLabelLayout mEnergyLabelLayout = holder.getView(R.id.efficiency_week_item_energy);
        ImageView giftImg = holder.getView(R.id.gift_img);

        // Cards are recycled, so the gift image starts hidden and only the gift-tag loop further
        // down shows it again.
        giftImg.setVisibility(View.GONE);
        ProductInfo productInfo = getData().get(position);
        // data exposure
        TrackEventBean trackEventBean = new TrackEventBean();
        trackEventBean.setB("store");
        // Java evaluates left to right, so the int addition happens before string concatenation:
        // moduleIndex 0 gives "1_event-page-module", not "01_...".
        trackEventBean.setC(this.moduleIndex + 1+ "_event-page-module");
        trackEventBean.setD(0);
        trackEventBean.setElementName(this.elementName);
        trackEventBean.setLink(productInfo.getDetailLink());
        trackEventBean.setE("16756");
        // One-based position used for both C1 and index, so the first card (position 0) reports
        // "1" and 1.
        int pos = position +1;
        trackEventBean.setC1(String.valueOf(pos));
        trackEventBean.setGaEventName("view_item_list");
        // Blank for now; it is set to the current price further down, after the categories.
        trackEventBean.setPrice("");
        trackEventBean.setItemBrand("");
        trackEventBean.setItemCategory("");
        trackEventBean.setItemVariant("");
        trackEventBean.setItemListName(productInfo.getProductTitle());
        trackEventBean.setIndex(pos);
        trackEventBean.setQuantity("");
        trackEventBean.setStock("");
        trackEventBean.setSpuId("");
        trackEventBean.setMarketTag(productInfo.getMarketingTags());
        trackEventBean.setCommodityId("");
        trackEventBean.setPageReferrer("");
        trackEventBean.setPageType("");
        ((ExposureConstraintLayout)holder.itemView).setExposureBindData(trackEventBean);
        // One category sets only the category fields. With two or more, the last entry is the
        // category and the one before it is the parent, so for size 3 index 2 is the category,
        // index 1 the parent, and index 0 is not used. An empty list sets neither.
        if (productInfo.getCategories() != null) {
            if (productInfo.getCategories().size() == 1) {
                trackEventBean.setCategoryId(productInfo.getCategories().get(0).cat_id);
                trackEventBean.setCategoryName(productInfo.getCategories().get(0).title);
            } else if (productInfo.getCategories().size() >= 2) {
                int category = productInfo.getCategories().size() - 1;
                int parent_category = productInfo.getCategories().size() - 2;
                trackEventBean.setParentCategoryId(productInfo.getCategories().get(parent_category).cat_id);
                trackEventBean.setParentCategoryName(productInfo.getCategories().get(parent_category).title);
                trackEventBean.setCategoryId(productInfo.getCategories().get(category).cat_id);
                trackEventBean.setCategoryName(productInfo.getCategories().get(category).title);
            }
        }
        trackEventBean.setItemName(productInfo.getProductTitle());
        trackEventBean.setElementTitle(productInfo.getProductTitle());
        trackEventBean.setPrice(productInfo.getCurrentPrice());
        trackEventBean.setItemId(productInfo.getGoodsId());
        trackEventBean.setProductId(productInfo.getProductId());
        productTitle.setText(productInfo.getProductTitle());

        // Energy labels take priority over marketing tags, and at most one of the two views is
        // shown. A non-null but empty tag list still shows the tag view.
        if (productInfo.getEnergy() != null && productInfo.getEnergy().size() > 0) {
            CommonViewHolder.bindEnergyLabels(mEnergyLabelLayout, productInfo.getEnergy(),11, 98, 6, 41, 23);
            mEnergyLabelLayout.setVisibility(View.VISIBLE);
            tagTotal.setVisibility(View.GONE);
        } else if (productInfo.getMarketingTags() != null) {
            tagTotal.setData(productInfo.getMarketingTags());
            tagTotal.setVisibility(View.VISIBLE);
            mEnergyLabelLayout.setVisibility(View.GONE);
        } else {
            tagTotal.setVisibility(View.GONE);
            mEnergyLabelLayout.setVisibility(View.GONE);
        }

        // The old price is hidden when it is empty, equals the current price, or parses to zero;
        // otherwise it is shown struck through.
        if (TextUtils.isEmpty(productInfo.getOriginPrice())
                || TextUtils.equals(productInfo.getCurrentPrice(), productInfo.getOriginPrice())
                || PriceFormatter.parsePrice(productInfo.getOriginPrice()) == 0
                || productInfo.getCurrentPrice().equals(productInfo.getOriginPrice())) {
            tvOldPrice.setVisibility(View.GONE);
        } else {
            // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvOldPrice.setText(productInfo.getOriginPrice());
            Context context = tvOldPrice.getContext();
            String originPrice = productInfo.getOriginPrice();
            // Overwrites the plain text set above with a span sized from the view's current text
            // size, truncated to int.
            tvOldPrice.setText(PriceSpanUtils.getPriceSpan(context, (int) tvOldPrice.getTextSize(), originPrice));
            tvOldPrice.setVisibility(View.VISIBLE);
        }

        // An empty current price hides both prices, overriding whatever the old-price branch
        // decided.
        if (!TextUtils.isEmpty(productInfo.getCurrentPrice())) {
            tvNowPrice.setText(PriceFormatter.formatPrice((int) tvNowPrice.getTextSize(), productInfo.getCurrentPrice()));
        } else {
            tvNowPrice.setVisibility(View.GONE);
            tvOldPrice.setVisibility(View.GONE);
        }

        // Both price views are forced to non-bold on every bind.
        ViewUtil.setBoldText(tvNowPrice, false);
        ViewUtil.setBoldText(tvOldPrice, false);

        // Scans the tags in order and shows the gift image only for the first tag whose subtype is
        // "gift" and whose gift data has a non-empty image; break ends the scan there.
        for (int j = 0; productInfo.getMarketingTags() != null && j < productInfo.getMarketingTags().size(); j++) {
            final MarketingTag marketingTag = productInfo.getMarketingTags().get(j);
            if (marketingTag != null && !TextUtils.isEmpty(marketingTag.getSubType())) {
                if ("gift".equals(marketingTag.getSubType()) && marketingTag.getGiftExtend() != null
                        && !TextUtils.isEmpty(marketingTag.getGiftExtend().getImage())) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.default_pic_small_inverse)
                            .error(R.drawable.default_pic_small_inverse);
                    Glide.with(giftImg.getContext())
                            .load(marketingTag.getGiftExtend().getImage())
                            .apply(options)
                            .into(giftImg);
                    giftImg.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        // The same small default picture serves as both placeholder and error image. The product
        // image path is passed through ImageUrlHelper before loading.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_pic_small_inverse)
                .error(R.drawable.default_pic_small_inverse);
        Glide.with(holder.itemView.getContext())
                .load(ImageUrlHelper.getImageUrl(productInfo.getProductImg()))
                .apply(options)
                .into(productImg);
    }
}
