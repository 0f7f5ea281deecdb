/*
 * Product card data parsed from JSON: ids, name, image, prices, stock flag, buttons, marketing
 * tags, energy labels and categories. Only categories has a default empty list; buttons,
 * marketingTags and energy stay null when the JSON omits them, so their readers must allow null.
 */
package com.mi.global.shop.model.category;

import com.mi.global.shop.model.home.CategoryInfo;
import com.mi.global.shop.model.home.element.ButtonInfo;
import com.mi.global.shop.model.label.EnergyInfo;
import com.mi.global.shop.model.label.marketing.MarketingTag;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductInfo {
    /**
     * Read from the JSON key itemID, as spuId is read from spuID.
     */
    @SerializedName("itemID")
    public long itemId;

    @SerializedName("spuID")
    public String spuId;

    public String name;

    public String imgUrl;

    public String salePriceSymbol;

    public String salePriceText;

    public String originPriceText;

    public int itemType;


    public double originPrice;

    public double salePrice;

    public boolean salePriceIsEQ;

    public boolean isOutOfStock;

    public String itemCategory;

    public String itemCategory2;

    public List<ButtonInfo> buttons;

    @SerializedName("marketing_tags")
    public List<MarketingTag> marketingTags;

    public List<EnergyInfo> energy;

    private ArrayList<CategoryInfo> categories = new ArrayList<>();

    public ArrayList<CategoryInfo> getCategories() {
        return categories;
    }

    public List<EnergyInfo> getEnergy() {
        return energy;
    }

    public List<MarketingTag> getMarketingTags() {
        return marketingTags;
    }
}
