/*
 * Binds the cards of a multi-product row in a RecyclerView and attaches exposure and click
 * tracking to them. convert picks one of three layouts by view type, fills one or two cards
 * through bindSlide, and stores a TrackEventBean from buildTrackEvent on the row's
 * ExposureConstraintLayout root. bindSlide first hides the optional views, then fills the title,
 * prices, image, energy labels and marketing tags from the slide's first good. A tap on a card
 * reaches onSlideClick, which acts only when the public listener field holds a
 * MultipleSpuListener.
 */
package com.mi.global.shop.home.ui.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.model.home.CategoryInfo;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.model.activity.MultipleSpuBean;
import com.mi.global.shop.model.home.element.GoodsInfo;
import com.mi.global.shop.model.home.element.SlideInfo;
import com.mi.global.shop.model.label.EnergyInfo;
import com.mi.global.shop.model.label.marketing.MarketingTag;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.model.track.TransferInfo;
import com.mi.global.shop.widget.EnergyLabelLayout;
import com.mi.global.shop.widget.MarketingTagTotal;
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout;

import com.mi.global.shop.app.RegionHelper;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import listener.ItemLayoutListener;
import listener.MultipleSpuListener;

import app.resources4.DrawableRes;
import app.resources4.IdRes;
import app.resources4.LayoutRes;

import util.DimenUtil;
import ze.ImageUrlHelper;
import pricing.PriceFormatter;
import util.PriceSpanUtils;

import util.ViewUtil;

public class EfficiencyMultipleSpuAdapter extends BaseMultiItemQuickAdapter<MultipleSpuBean, BaseViewHolder> {
    /**
     * The row's block position. buildTrackEvent adds one to it for the "c" tracking field.
     */
    public int index;
    /**
     * Set from outside. Clicks are tracked only when this also implements MultipleSpuListener;
     * null or any other callback makes taps do nothing.
     */
    public ClickCallback listener;


    /**
     * Each bean's item type, as BaseMultiItemQuickAdapter requires, chooses the layout: 1 is the
     * normal card, 2 the big card and 3 the two-card layout.
     */
    public EfficiencyMultipleSpuAdapter(ArrayList<MultipleSpuBean> data, int index) {
        super(data);
        this.index = index;
        addItemType(1, LayoutRes.efficiency_multiple_spu_normal_item);
        addItemType(2, LayoutRes.efficiency_multiple_spu_big_item);
        addItemType(3, LayoutRes.efficiency_multiple_spu_two_item);
    }

    @Override
    public final void convert(BaseViewHolder holder, MultipleSpuBean item) {
        TrackEventBean bean;
        // The view type decides both how many slides are bound and the shape of the exposure bean
        // that is stored on the root afterwards.
        switch (holder.getItemViewType()) {
            // The big layout is the only one that passes true for isBigInHalf, which lets
            // bindSlide show the tips subtitle and the interest-free text.
            case 2:
                bindSlide(holder, holder.itemView, item.getSlideInfo1(), true, item.getBgColor());
                bean = buildTrackEvent(item.getSlideInfo1());
                break;
            case 3: {
                ConstraintLayout constraintLayout = holder.getView(IdRes.cl_view_item);
                View itemTop = holder.getView(IdRes.view_item_top);
                View itemBottom = holder.getView(IdRes.view_item_bottom);
                View line = holder.getView(IdRes.view_line);

                // Both halves share the row's background colour. The top half gets slide 1 and the
                // bottom half slide 2.
                bindSlide(holder, itemTop, item.getSlideInfo1(), false, item.getBgColor());
                bindSlide(holder, itemBottom, item.getSlideInfo2(), false, item.getBgColor());

                // The listener gets the container, the divider line and both halves. Its work runs
                // after a layout pass, when their sizes are measured.
                constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ItemLayoutListener(constraintLayout, line, itemTop, itemBottom));
                // For two cards the exposure bean is a wrapper with no fields of its own. Its
                // event list holds slide 1's event first and slide 2's second.
                bean = new TrackEventBean();
                ArrayList<TrackEventBean> arrayList = new ArrayList<>();
                arrayList.add(buildTrackEvent(item.getSlideInfo1()));
                arrayList.add(buildTrackEvent(item.getSlideInfo2()));
                bean.setTrackEventList(arrayList);
                break;

            }
            // Type 1 and any unknown type bind only slide 1 onto the whole item view.
            case 1:
            default:
                 bindSlide(holder, holder.itemView, item.getSlideInfo1(), false, item.getBgColor());
                 bean = buildTrackEvent(item.getSlideInfo1());
                 break;
        }

        ((ExposureConstraintLayout) holder.itemView).setExposureBindData(bean);
    }

    /**
     * isBigInHalf is true only for the big layout. color is a colour string for Color.parseColor,
     * and slideInfo must not be null, because it is read before any check.
     */
    public final void bindSlide(BaseViewHolder holder, View container, SlideInfo slideInfo, boolean isBigInHalf, String color) {
        ConstraintLayout constraintLayout = container.findViewById(IdRes.cl);
        CamphorTextView tvTitle = container.findViewById(IdRes.tv_efficiency_title);
        CamphorTextView tvSubTitle = container.findViewById(IdRes.tv_efficiency_subtitle);
        CamphorTextView tvNowPrice = container.findViewById(IdRes.tv_efficiency_now_price);
        CamphorTextView tvOldPrice = container.findViewById(IdRes.tv_efficiency_old_price);
        CamphorTextView stagingInformation = container.findViewById(IdRes.staging_information);
        ImageView ivGoods = container.findViewById(IdRes.iv_efficiency_multiple_goods);
        ImageView ivGiftSmallImage = container.findViewById(IdRes.iv_efficiency_gift);
        MarketingTagTotal markingTag = container.findViewById(IdRes.marking_tag);
        EnergyLabelLayout energyLabelLayout = container.findViewById(IdRes.bundle_energy_label);

        // Tints the card's rounded background with the row colour. A missing or unparseable
        // colour, or a drawable that is not a GradientDrawable, is caught and logged, and the
        // background is then left unchanged.
        try {
            Resources resources = container.getResources();
            Drawable tempDrawable = resources.getDrawable(DrawableRes.element_bg_radius_9_f7f7f8);
            GradientDrawable drawable = (GradientDrawable) tempDrawable;
            drawable.setColor(Color.parseColor(color));
            constraintLayout.setBackground(drawable);
        } catch (Exception e) {
            Log.e(BaseQuickAdapter.TAG, e.getMessage());
        }
        // Recycled holders may still show the gift icon, energy labels or instalment text from an
        // earlier item. These views are hidden here and made visible again only when this item's
        // data calls for them.
        ivGiftSmallImage.setVisibility(View.GONE);
        energyLabelLayout.setVisibility(View.GONE);
        stagingInformation.setVisibility(View.GONE);

        // The listener is set before the goods check below, so a slide with no goods can still be
        // tapped.
        container.setOnClickListener(v -> onSlideClick(container, slideInfo));
        if (isBigInHalf) {
            setTextOrHide(tvSubTitle, slideInfo.getTips());
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }

        // With no usable first good the method stops here. Only the background, the subtitle and
        // the click listener have been set for this card at that point.
        if (slideInfo.getGoods() == null || slideInfo.getGoods().size() <= 0 || slideInfo.getGoods().get(0) == null) {
            return;
        }
        GoodsInfo goodsInfo = slideInfo.getGoods().get(0);

        setTextOrHide(tvTitle, goodsInfo.getName());

        // The sale price text is used first. Only when it is empty does the numeric sale price
        // count: for example, 0 with empty text hides the price, while 1999 shows "1999"
        // formatted. The negation of isSalePriceIsEQ and the view's pixel text size, cut to an
        // int, go to the formatter.
        if (TextUtils.isEmpty(goodsInfo.getSalePriceText())) {
            if (goodsInfo.getSalePrice() != 0) {
                tvNowPrice.setText(PriceFormatter.formatPrice(isBigInHalf, tvNowPrice.getContext(), !goodsInfo.isSalePriceIsEQ(), (int) tvNowPrice.getTextSize(), String.valueOf(goodsInfo.getSalePrice())));
                tvNowPrice.setVisibility(View.VISIBLE);

            } else {
                tvNowPrice.setVisibility(View.GONE);
            }
        } else {
            tvNowPrice.setText(PriceFormatter.formatPrice(isBigInHalf, tvNowPrice.getContext(), !goodsInfo.isSalePriceIsEQ(), (int) tvNowPrice.getTextSize(), goodsInfo.getSalePriceText()));
            tvNowPrice.setVisibility(View.VISIBLE);
        }


        // This plain old-price text is later either replaced by a formatted, struck-through span
        // or hidden, depending on the price comparison at the end of the method.
        setTextOrHide(tvOldPrice, goodsInfo.getOriginPriceText());

        // Called for both price views before the strike-through flag is set on the old price
        // further down.
        ViewUtil.setFlagged(tvNowPrice,false);
        ViewUtil.setFlagged(tvOldPrice,false);

        // The same small default picture is used while loading and on failure. The image path is
        // turned into a full URL before it is loaded.
        RequestOptions options = new RequestOptions()
                .placeholder(DrawableRes.default_pic_small_inverse)
                .error(DrawableRes.default_pic_small_inverse);
        Glide.with(holder.itemView.getContext())
                .load(ImageUrlHelper.toFullUrl(goodsInfo.getImgUrl()))
                .apply(options)
                .into(ivGoods);

        // Energy labels appear only when the good has at least one entry. The top margin and the
        // label sizes are fixed dp values.
        if (goodsInfo.getEnergy() != null && goodsInfo.getEnergy().size() > 0) {
            List<EnergyInfo> energyInfoList = goodsInfo.getEnergy();
            if (energyInfoList != null && !energyInfoList.isEmpty()) {
                //动态设置上下间距
                energyLabelLayout.setTextTopMargin(DimenUtil.dp(6));
                energyLabelLayout.setVisibility(View.VISIBLE);
                energyLabelLayout.setLabelsByLabelsTextAttr(energyInfoList,DimenUtil.dp(41),DimenUtil.dp(23),
                        11,DimenUtil.dp(98));
            }
        }

        if (goodsInfo.getMarketingTags() != null && goodsInfo.getMarketingTags().size() > 0) {
            // The list that setData returns is scanned, not the good's raw tag list.
            List<MarketingTag> marketingList = markingTag.setData(goodsInfo.getMarketingTags());

            for (int i = 0; i < marketingList.size(); i++) {
                MarketingTag marketingTag = marketingList.get(i);
                // Tags that are null or have an empty subtype are skipped.
                if (marketingTag == null || TextUtils.isEmpty(marketingTag.getSubType())) {
                    continue;
                } else {
                    switch (marketingTag.getSubType()) {
                        // A gift tag shows the small gift image only when it has an image path. If
                        // several gift tags have one, the later load goes into the same view.
                        case "gift":
                            if (marketingTag.getGiftExtend() != null &&
                                    !TextUtils.isEmpty(marketingTag.getGiftExtend().getImage())) {
                                RequestOptions giftOptions = new RequestOptions()
                                        .placeholder(DrawableRes.default_pic_small_inverse)
                                        .error(DrawableRes.default_pic_small_inverse);
                                Glide.with(holder.itemView.getContext())
                                        .load(ImageUrlHelper.toFullUrl(marketingTag.getGiftExtend().getImage()))
                                        .apply(giftOptions)
                                        .into(ivGiftSmallImage);
                                ivGiftSmallImage.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Instalment text is shown only on the big card. On other cards this view
                        // is kept hidden.
                        case "interestfree":
                            if (isBigInHalf) {
                                setTextOrHide(stagingInformation, marketingTag.getTagText());
                            } else {
                                stagingInformation.setVisibility(View.GONE);
                            }
                            break;
                        // Other subtypes only write a debug log line and change nothing on screen.
                        default:
                            Log.d(BaseQuickAdapter.TAG, "--------------");
                            break;
                    }
                }
            }
        }

        // The numeric sale and original prices are compared. When they are equal the old price is
        // hidden even if it has text. When they differ but the original-price text is empty, the
        // view stays hidden from the earlier setTextOrHide call.
        if (goodsInfo.getSalePrice() != goodsInfo.getOriginPrice()) {
            if (!TextUtils.isEmpty(goodsInfo.getOriginPriceText())) {
                SpannableStringBuilder tvString = new SpannableStringBuilder();
                // The "От " prefix is added only when isSalePriceIsEQ is false, the current price
                // is visible and the region is Russia.
                if (!goodsInfo.isSalePriceIsEQ()) {
                    if (tvNowPrice.getVisibility() == View.VISIBLE) {
                        boolean isRussian = RegionHelper.isRussia();
                        if (isRussian) {
                            tvString.append("От ");
                        }
                    }
                }
                tvString.append(PriceSpanUtils.createPriceSpan(tvOldPrice.getContext(),
                        (int) tvOldPrice.getTextSize(), goodsInfo.getOriginPriceText()));
                tvOldPrice.setText(tvString);
                // Strike-through marks this as the former price next to the current one.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.setVisibility(View.VISIBLE);
            }
        } else {
            tvOldPrice.setVisibility(View.GONE);
        }

    }

    /**
     * Null or empty text hides the view without clearing it. Otherwise the text is set and the
     * view is shown.
     */
    public static void setTextOrHide(CamphorTextView view, String txt) {
        if (TextUtils.isEmpty(txt)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(txt);
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds one exposure event for a slide. For example, index 0 and gaPosition 2 give c
     * "1_multiple-spu" (the int addition happens before the string join) and c1 "3". The other
     * fixed fields are the same for every slide.
     */
    public final TrackEventBean buildTrackEvent(SlideInfo slideInfo) {
        TrackEventBean trackEventBean = new TrackEventBean();
        trackEventBean.setB("store");
        trackEventBean.setC(index + 1 + "_multiple-spu");
        trackEventBean.setD(0);
        trackEventBean.setElementName("multiple-spu");
        trackEventBean.setE("16756");
        trackEventBean.setC1(String.valueOf(slideInfo.getGaPosition() + 1));
        trackEventBean.setGaEventName("view_item_list");
        // Product fields are filled only from a non-null first good. Otherwise the event carries
        // just the fixed fields and the positions.
        if (slideInfo.getGoods() != null && slideInfo.getGoods().size() > 0 && slideInfo.getGoods().get(0) != null) {
            GoodsInfo goodsInfo = slideInfo.getGoods().get(0);
            trackEventBean.setItemId(String.valueOf(goodsInfo.getItemID()));
            trackEventBean.setProductId(String.valueOf(goodsInfo.getProductId()));
            trackEventBean.setItemName(goodsInfo.getName());
            trackEventBean.setMarketTag(goodsInfo.getMarketingTags());

            // One category gives only the category; two or more also give a parent, chosen through
            // the last two indices.
            if (goodsInfo.getCategories() != null) {
                if (goodsInfo.getCategories().size() == 1) {
                    trackEventBean.setCategoryId(goodsInfo.getCategories().get(0).cat_id);
                    trackEventBean.setCategoryName(goodsInfo.getCategories().get(0).title);
                } else if (goodsInfo.getCategories().size() >= 2) {
                    // For example, categories [Phones, Xiaomi, Flagship] give Xiaomi as the parent
                    // and Flagship as the category.
                    int cid = goodsInfo.getCategories().size() - 1;
                    int pid = goodsInfo.getCategories().size() - 2;

                    trackEventBean.setParentCategoryId(goodsInfo.getCategories().get(pid).cat_id);
                    trackEventBean.setParentCategoryName(goodsInfo.getCategories().get(pid).title);
                    trackEventBean.setCategoryId(goodsInfo.getCategories().get(cid).cat_id);
                    trackEventBean.setCategoryName(goodsInfo.getCategories().get(cid).title);
                }
            }
        }
        return trackEventBean;
    }

    /**
     * A tap on one product card: its link (the slide's first button's) is opened and the click is
     * tracked ("select_item") through the row's holder, with the product, its categories and the
     * card's position.
     */
    private void onSlideClick(View view, SlideInfo slideInfo) {
        // If listener is null or not a MultipleSpuListener, the tap is ignored and no link or
        // tracking happens.
        if (!(listener instanceof MultipleSpuListener)) {
            return;
        }
        MultipleSpuListener spuListener = (MultipleSpuListener) listener;
        TransferInfo transferInfo = new TransferInfo();
        transferInfo.setName("multiple-spu");
        transferInfo.setGotoUrl(slideInfo.getButtons().get(0).getGotoUrl());
        // Product fields follow the same rules as the exposure event, including the parent and
        // child taken from the last two categories.
        if (slideInfo.getGoods() != null && slideInfo.getGoods().size() > 0) {
            GoodsInfo info = slideInfo.getGoods().get(0);
            transferInfo.setItemName(info.getName());
            transferInfo.setProductId(String.valueOf(info.getProductId()));
            transferInfo.setGoodId(String.valueOf(info.getItemID()));
            transferInfo.setTag(info.getMarketingTags());
            List<CategoryInfo> categories = info.getCategories();
            if (categories != null && categories.size() == 1) {
                transferInfo.setCategoryId(categories.get(0).cat_id);
                transferInfo.setCategoryName(categories.get(0).title);
            } else if (categories != null && categories.size() >= 2) {
                CategoryInfo child = categories.get(categories.size() - 1);
                CategoryInfo parent = categories.get(categories.size() - 2);
                transferInfo.setParentCategoryId(parent.cat_id);
                transferInfo.setParentCategoryName(parent.title);
                transferInfo.setCategoryId(child.cat_id);
                transferInfo.setCategoryName(child.title);
            }
        }
        // Flags this transfer as coming from an efficiency element.
        transferInfo.setIsEfficiency(true);
        // The holder, element info and row position come from the listener. gaPosition is passed
        // as it is, while the exposure event's c1 uses gaPosition plus one.
        spuListener.holder.trackElementClick(false, view, spuListener.elementInfo, spuListener.position, slideInfo.getGaPosition(), transferInfo, "select_item");
    }

    /**
     * Has no methods. The listener field is typed with it, but only a MultipleSpuListener makes
     * clicks act.
     */
    public interface ClickCallback {
    }
}
