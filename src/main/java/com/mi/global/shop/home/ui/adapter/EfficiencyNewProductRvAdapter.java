/*
 * Binds the horizontal new-product cards: each card gets one third of the screen width, a title,
 * an energy label or description line, a first-sale date formatted for the region, and an image.
 * Each card also gets a view_item_list exposure event. All binding happens in the onBindViewHolder
 * overload that takes payloads, and convert is left empty.
 */
package com.mi.global.shop.home.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.app.ShopApp;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.home.ui.viewholder.CommonViewHolder;
import com.mi.global.shop.model.activity.NewProductItemInfo;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.widget.EfficiencyIconTextView;
import com.mi.global.shop.widget.EnergyLabelLayout;
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout;

import com.mi.global.shop.app.RegionHelper;

import com.bumptech.glide.request.RequestOptions;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;

import app.resources4.DrawableRes;
import app.resources4.IdRes;
import app.resource.StringRes;

public class EfficiencyNewProductRvAdapter extends BaseQuickAdapter<NewProductItemInfo, BaseViewHolder> {
    /**
     * The block's position on the page. Adding one to it gives the "c" tracking field, for example
     * 0 becomes "1_new-product-app".
     */
    public int blockIndex;

    public EfficiencyNewProductRvAdapter(int layoutResId, int index, List<NewProductItemInfo> data) {
        super(layoutResId, data);
        blockIndex = index;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position, @NonNull List<Object> payloads) {
        // The superclass binding runs first, and this method then overwrites the card's size and
        // content.
        super.onBindViewHolder(baseViewHolder, position, payloads);
        ConstraintLayout copycat = baseViewHolder.getView(IdRes.efficiency_new_product_item);
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) copycat.getLayoutParams();
        // The screen width is in pixels and is divided by three with integer division, so cards
        // are sized from the whole screen, not the list. For example, 1080 and 1081 both give 360.
        int width = ((WindowManager) ShopApp.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        layoutParams.width = width/3;
        copycat.setLayoutParams(layoutParams);

        EfficiencyIconTextView tvEfficiencyNewProductItemData = baseViewHolder.getView(IdRes.tv_efficiency_new_product_item_data);
        ConstraintLayout clNewProductItemRetail = baseViewHolder.getView(IdRes.cl_new_product_item_retail);
        ImageView ivNewProductItemIcon = clNewProductItemRetail.findViewById(IdRes.iv_new_product_item_icon);
        CamphorTextView tvNewProductItemTittle = clNewProductItemRetail.findViewById(IdRes.tv_new_product_item_tittle);
        CamphorTextView tvTextDes = clNewProductItemRetail.findViewById(IdRes.tv_new_product_item_des);
        EnergyLabelLayout ellNewProductEnergy = clNewProductItemRetail.findViewById(IdRes.ell_new_product_energy);
        //clear
        tvTextDes.setVisibility(View.GONE);
        // The energy labels and the description are hidden first because holders are reused. At
        // most one of them is shown again below.
        ellNewProductEnergy.setVisibility(View.GONE);

        // The item is read by adapter position from the adapter's data list.
        NewProductItemInfo itemInfo = getData().get(position);

        // The branches are checked in order and the first match wins. countryCode is compared
        // without case, while Russia, Indonesia and India come from RegionHelper. Regions that
        // match nothing fall back to MM/dd, like hk, tw and jp.
        String format = "";
        String country = RegionHelper.countryCode;
        if ("es".equalsIgnoreCase(country) || "fr".equalsIgnoreCase(country)
                || "it".equalsIgnoreCase(country) || "uk".equalsIgnoreCase(country)
                || "nl".equalsIgnoreCase(country) || "tr".equalsIgnoreCase(country)
                || "mx".equalsIgnoreCase(country)){
            format = "dd/MM";
        }else if ("de".equalsIgnoreCase(country) || RegionHelper.isRussia() || "pl".equalsIgnoreCase(country)){
            format = "dd.MM";
        }else if ("hk".equalsIgnoreCase(country) || "tw".equalsIgnoreCase(country) || "jp".equalsIgnoreCase(country)) {
            format = "MM/dd";
        }else if (RegionHelper.isIndonesia()) {
            format = "dd-MM";
        } else if (RegionHelper.isIndia()) {
            format = "dd MMM";
        } else {
            format = "MM/dd";
        }

        // SimpleDateFormat uses the default locale and time zone, which matters for the month name
        // in the India format "dd MMM".
        Format sdf = new SimpleDateFormat(format);
        TrackEventBean trackEventBean = new TrackEventBean();
        trackEventBean.setB("store");
        trackEventBean.setC(blockIndex + 1 + "_new-product-app");
        trackEventBean.setD(0);
        trackEventBean.setElementName("new_product");
        trackEventBean.setLink(itemInfo.getLink());
        trackEventBean.setE("16756");
        // Both the c1 field and the index are one-based: adapter position 0 is tracked as 1.
        int mPosition = position + 1;
        trackEventBean.setC1(String.valueOf(mPosition));
        trackEventBean.setGaEventName("view_item_list");
        // This event has no item id, and many product fields are set to empty strings. Only the
        // product id, the SPU id, the link and the categories come from the item.
        trackEventBean.setItemId("undefined");
        trackEventBean.setProductId(itemInfo.getProduct_id());
        trackEventBean.setPrice("");
        trackEventBean.setItemBrand("");
        trackEventBean.setItemCategory("");
        trackEventBean.setItemVariant("");
        trackEventBean.setIndex(mPosition);
        trackEventBean.setQuantity("");
        trackEventBean.setStock("");
        trackEventBean.setSpuId(itemInfo.getSpu_id());
        trackEventBean.setTag(null);
        trackEventBean.setCommodityId("");
        trackEventBean.setPageReferrer("");
        trackEventBean.setPageType("store");
        // Same rule as the multi-product adapter: one category sets only the category, while two
        // or more use the last as the category and the one before it as the parent.
        if (itemInfo.getCategories() != null) {
            if (itemInfo.getCategories().size() == 1) {
                trackEventBean.setCategoryId(itemInfo.getCategories().get(0).cat_id);
                trackEventBean.setCategoryName(itemInfo.getCategories().get(0).title);
            } else if (itemInfo.getCategories().size() >= 2) {
                int cid = itemInfo.getCategories().size() - 1;
                int pid = itemInfo.getCategories().size() - 2;

                trackEventBean.setParentCategoryId(itemInfo.getCategories().get(pid).cat_id);
                trackEventBean.setParentCategoryName(itemInfo.getCategories().get(pid).title);
                trackEventBean.setCategoryId(itemInfo.getCategories().get(cid).cat_id);
                trackEventBean.setCategoryName(itemInfo.getCategories().get(cid).title);
            }
        }

        String tittle = itemInfo.getProduct_name();
        tvNewProductItemTittle.setText(tittle);
        trackEventBean.setElementTitle(tittle);
        trackEventBean.setItemName(tittle);

        // The first case that applies wins: energy labels, then the early-bird text, then the
        // subtitle. If none applies, both views stay hidden.
        if (itemInfo.getEnergy() != null && itemInfo.getEnergy().size() > 0) {
            CommonViewHolder.bindEnergyLabels(ellNewProductEnergy,itemInfo.getEnergy(),11,80,2,41,23);
            ellNewProductEnergy.setVisibility(View.VISIBLE);
        }else if (itemInfo.is_early_bird_price()) {
            tvTextDes.setText(StringRes.early_bird_price);
            tvTextDes.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(itemInfo.getSub_title())){
            tvTextDes.setText(itemInfo.getSub_title());
            tvTextDes.setVisibility(View.VISIBLE);
        }

        // Whether the date is shown depends on show_time, but the text comes from first_sale_time,
        // read as seconds and multiplied by 1000 for milliseconds. A null or non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        if (TextUtils.isEmpty(itemInfo.getShow_time())) {
            tvEfficiencyNewProductItemData.setVisibility(View.GONE);
        } else {
            tvEfficiencyNewProductItemData.setText(sdf.format(Long.parseLong(itemInfo.getFirst_sale_time()) * 1000));
            tvEfficiencyNewProductItemData.setVisibility(View.VISIBLE);
        }

        RequestOptions options = new RequestOptions()
                .placeholder(DrawableRes.default_pic_small_inverse)
                .error(DrawableRes.default_pic_small_inverse);
        // The image path is loaded as it is, without URL conversion, with the same placeholder and
        // error picture.
        Glide.with(baseViewHolder.itemView.getContext())
                .load(itemInfo.getProduct_img())
                .apply(options)
                .into(ivNewProductItemIcon);

        // The item's root view has to be an ExposureConstraintLayout, or the cast throws. The
        // event built above is attached to it for exposure tracking.
        ExposureConstraintLayout exposureConstraintLayout = (ExposureConstraintLayout) baseViewHolder.itemView;
        exposureConstraintLayout.setExposureBindData(trackEventBean);
    }

    /**
     * Left empty because all binding is done in the onBindViewHolder overload above.
     */
    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, NewProductItemInfo newProductItemInfo) {

    }

}
