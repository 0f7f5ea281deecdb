/*
 * Base holder for home-page layout items: it keeps an element listener and an adapter position,
 * attaches an ElementClickHandler built with this holder to item views, and turns an element click
 * into a TrackEventBean that it hands to listener.onTrack. trackElementClick is the core of this.
 * It can first dispatch the click, then fills the bean from the element's first goods entry and
 * from the TransferInfo, choosing between two position formats by transferInfo.getIsEfficiency().
 * The static helpers recolour text and arrow icons for a theme, show energy labels with dp-based
 * sizes, collapse or expand an item through its layout height, and map element names to GA event
 * names. Both instance methods do nothing while listener is null.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.model.home.Layouts;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.GoodsInfo;
import com.mi.global.shop.model.label.EnergyInfo;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.model.track.TransferInfo;
import com.mi.global.shop.widget.EnergyLabelLayout;

import app.resources4.DrawableRes;

import java.util.List;

import le.ElementEventListener;

import re.ElementClickHandler;

import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil;

public abstract class CommonViewHolder extends BaseViewHolder {
    /**
     * While this is null, bindClickListener attaches nothing and trackElementClick returns at
     * once, so neither clicks nor tracking happen.
     */
    public ElementEventListener<ElementInfo> listener;
    /**
     * Starts at -1, which no real adapter position takes, until an owner assigns a value.
     */
    public int position = -1;

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds one home layout to the holder (the adapter calls it with the payloads of a partial
     * rebind); the holders of a section with content override it.
     */
    public void bindData(BaseViewHolder viewHolder, ElementEventListener<ElementInfo> listener, Layouts layout, List<Object> payloads) {
    }

    /**
     * When alreadyHandledClick is true, no click is dispatched and only the tracking event is sent. transferInfo and
     * elementInfo are dereferenced without null checks.
     */
    public final void trackElementClick(boolean alreadyHandledClick, View view, ElementInfo elementInfo, int groupPosition, int position, TransferInfo transferInfo, String gaEventName) {
        if (view == null || this.listener == null) {
            return;
        }
        // beforeClick always runs before onElementClick, and the element gets the transfer's
        // gotoUrl as its target.
        if (!alreadyHandledClick) {
            String gotoUrl = transferInfo.getGotoUrl();
            this.listener.beforeClick();
            this.listener.onElementClick(view, elementInfo, gotoUrl);
        }
        TrackEventBean trackEventBean = new TrackEventBean();
        // A null or empty goods list sets item name, price and spu id to empty strings. Otherwise
        // only the first goods entry is used.
        if (elementInfo.getGoods() == null || elementInfo.getGoods().size() <= 0) {
            trackEventBean.setItemName("");
            trackEventBean.setPrice("");
            trackEventBean.setSpuId("");
        } else {
            GoodsInfo goodsInfo = elementInfo.getGoods().get(0);
            trackEventBean.setItemName(goodsInfo.getName());
            trackEventBean.setPrice(goodsInfo.getSalePriceText());
            trackEventBean.setSpuId(goodsInfo.getSpuId());
        }
        trackEventBean.setTag(elementInfo);
        // The efficiency format uses B "store", a C of group number and element name, a 1-based C1
        // position and a D of 0.
        if (transferInfo.getIsEfficiency()) {
            trackEventBean.setB("store");
            // Indexes are 1-based, so groupPosition=2 and name "banner" give "3_banner".
            trackEventBean.setC((groupPosition + 1) + "_" + elementInfo.getName());
            trackEventBean.setC1(String.valueOf(position + 1));
            trackEventBean.setD(0);
            if (transferInfo.getTag() != null && transferInfo.getTag().size() > 0) {
                trackEventBean.setMarketTag(transferInfo.getTag());
            }
            trackEventBean.setElementTitle(transferInfo.getText());
            // The transfer's item name replaces the goods name only when it is non-empty.
            if (!TextUtils.isEmpty(transferInfo.getItemName())) {
                trackEventBean.setItemName(transferInfo.getItemName());
            }
            trackEventBean.setElementName(transferInfo.getName());
        } else {
            trackEventBean.setB("107");
            // Builds "0-0|<groupPosition+1>-<name>", with "-<position+1>" added for the two store list types. For
            // example, groupPosition=0, position=1 and "store-banner" give "0-0|1-store-banner-2".
            StringBuilder sb = new StringBuilder();
            sb.append(0);
            sb.append("-");
            sb.append(0);
            sb.append("|");
            sb.append(groupPosition + 1);
            sb.append("-");
            sb.append(elementInfo.getName());
            // D depends on the element name: "store-banner" gets a fixed 1, "store-daily-pick" the
            // raw childPosition, "banner-select" childPosition+1, and any other name position+1.
            if ("store-banner".equals(elementInfo.getName())) {
                sb.append("-");
                sb.append(position + 1);
                trackEventBean.setD(1);
            } else if ("store-daily-pick".equals(elementInfo.getName())) {
                sb.append("-");
                sb.append(position + 1);
                trackEventBean.setD(transferInfo.getChildPosition());
            } else if ("banner-select".equals(elementInfo.getName())) {
                trackEventBean.setD(transferInfo.getChildPosition() + 1);
            } else {
                trackEventBean.setD(position + 1);
            }
            trackEventBean.setC(sb.toString());
            String eventPosition = sb.toString();
            // "|" is always appended above, so indexOf never returns -1. For
            // "0-0|1-store-banner-2" the C1 value is "1-store-banner-2".
            trackEventBean.setC1(eventPosition.substring(eventPosition.indexOf("|") + 1));
            trackEventBean.setItemListId(sb.toString());
            trackEventBean.setElementTitle(transferInfo.getText());
            trackEventBean.setElementName(transferInfo.getName());
        }
        trackEventBean.setPromotionId(transferInfo.getPromotionId());
        trackEventBean.setE("16719");
        trackEventBean.setLink(transferInfo.getGotoUrl());
        trackEventBean.setProductId(transferInfo.getProductId());
        trackEventBean.setGoodId(transferInfo.getGoodId());
        // An explicit gaEventName wins. Otherwise the name is mapped from the element name, and if
        // both are empty the GA event name stays unset.
        if (TextUtils.isEmpty(gaEventName)) {
            if (!TextUtils.isEmpty(elementInfo.getName())) {
                trackEventBean.setGaEventName(mapGaEventName(elementInfo.getName()));
            }
        } else {
            trackEventBean.setGaEventName(gaEventName);
        }
        trackEventBean.setParentCategoryName(transferInfo.getParentCategoryName());
        trackEventBean.setParentCategoryId(transferInfo.getParentCategoryId());
        trackEventBean.setCategoryName(transferInfo.getCategoryName());
        trackEventBean.setCategoryId(transferInfo.getCategoryId());
        trackEventBean.setItemId(transferInfo.getGoodId());
        trackEventBean.setItemCategory2("");
        trackEventBean.setItemBrand("");
        trackEventBean.setItemCategory("");
        trackEventBean.setItemVariant("");
        if (!TextUtils.isEmpty(elementInfo.getName())) {
            trackEventBean.setItemListName(elementInfo.getName());
        }
        // The index is the 1-based group position, so groupPosition=0 gives 1.
        trackEventBean.setIndex(groupPosition + 1);
        trackEventBean.setQuantity("");
        trackEventBean.setCommodityId("");
        trackEventBean.setPageReferrer("");
        trackEventBean.setVersion("");
        trackEventBean.setHasRefTip(true);
        this.listener.onTrack(trackEventBean);
    }

    public final void bindClickListener(View view, ElementInfo elementInfo, TransferInfo transferInfo, int childPosition, String gaEventName) {
        // On an early return, any click listener the view already had stays in place.
        if (view == null || this.listener == null) {
            return;
        }
        // The handler gets this holder, so it sees whatever listener the holder has when the click
        // happens, along with the child position for this view.
        view.setOnClickListener(new ElementClickHandler(this, view, transferInfo, elementInfo, gaEventName, childPosition));
    }

    /**
     * Walks the view tree depth-first. CamphorTextView is checked before ViewGroup, so text views
     * get the theme and other groups are searched recursively.
     */
    public static void applyTextTheme(ViewGroup viewGroup, boolean isDark) {
        if (viewGroup.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof CamphorTextView) {
                ((CamphorTextView) childAt).setTextTheme(isDark);
            } else if (childAt instanceof ViewGroup) {
                applyTextTheme((ViewGroup) childAt, isDark);
            } else if (childAt instanceof ImageView) {
                ImageView imageView = (ImageView) childAt;
                if (imageView != null) {
                    // A non-String tag counts as no tag, so untagged images keep their drawable.
                    // An image tagged "arrow_first" always gets the orange arrow, whatever the
                    // theme.
                    String tag = imageView.getTag() instanceof String ? (String) imageView.getTag() : null;
                    if (TextUtils.equals(tag, "arrow_first")) {
                        imageView.setImageDrawable(imageView.getContext().getApplicationContext().getResources().getDrawable(DrawableRes.phone_item_icon_right_arrow_orange));
                    } else if (TextUtils.equals(tag, "arrow_second")) {
                        // An image tagged "arrow_second" gets the white arrow on dark and the
                        // black arrow otherwise.
                        if (isDark) {
                            imageView.setImageDrawable(imageView.getContext().getApplicationContext().getResources().getDrawable(DrawableRes.element_store_icon_right_arrow_white));
                        } else {
                            imageView.setImageDrawable(imageView.getContext().getApplicationContext().getResources().getDrawable(DrawableRes.phone_item_icon_right_arrow_black));
                        }
                    }
                }
            }
        }
    }

    public static void applyThemeMode(ViewGroup viewGroup, String themeName) {
        // Only the exact, case-sensitive name "dark" selects the dark theme. Null or any other
        // name means light.
        applyTextTheme(viewGroup, "dark".equals(themeName));
    }

    /**
     * textViewWidth, textTopMargin, labelWidth and labelHeight are converted with DensityUtil.dp2px
     * before use, while fontSize is passed through unconverted.
     */
    public static void bindEnergyLabels(EnergyLabelLayout energyLabelLayout, List<EnergyInfo> list, int fontSize, int textViewWidth, int textTopMargin, int labelWidth, int labelHeight) {
        // The layout is made visible on every call, and nothing here hides it again.
        energyLabelLayout.setTextTopMargin(DensityUtil.dp2px(textTopMargin));
        energyLabelLayout.setVisibility(View.VISIBLE);
        energyLabelLayout.setLabelsByLabelsTextAttr(list, DensityUtil.dp2px(labelWidth), DensityUtil.dp2px(labelHeight), fontSize, DensityUtil.dp2px(textViewWidth));
    }

    /**
     * An item is collapsed by setting its height to 0.
     */
    public static void toggleItemHeight(BaseViewHolder baseViewHolder, boolean expanded) {
        ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
        int currentHeight = layoutParams.height;
        if (expanded) {
            // The item expands to WRAP_CONTENT only from height 0, so a fixed non-zero height set
            // elsewhere survives an expand call.
            if (currentHeight == 0) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                baseViewHolder.itemView.setLayoutParams(layoutParams);
            }
        } else if (currentHeight != 0) {
            layoutParams.height = 0;
            baseViewHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The isEmpty check also covers null before the switch, which would throw on a null string.
     */
    public static String mapGaEventName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "DATA_PARSE_ERROR";
        }
        switch (str) {
            case "store-banner":
            case "banner-text":
            case "video":
            case "text-c":
            case "banner-event":
            case "event":
                return "select_promotion";
            case "banner":
            case "store-goods":
            case "store-recommends":
            case "goods-sku":
            case "goods-info":
            case "goods":
            case "daily-pick":
                return "select_item";
            case "store-carrier":
            case "store-event":
            case "store-menu":
            case "store-shop":
            case "service":
            case "banner-select":
            case "swiper":
            case "text-a":
            case "text-b":
            // Names not listed above fall through to "click", the same result as the listed click
            // names.
            default:
                return "click";
        }
    }
}
