/*
 * Serializable product record, held in lists such as WeekInfo.products. It holds an image, title,
 * original, current and first prices, product and goods ids, a detail link, a description,
 * categories, energy data and marketing tags. All fields are private and are read and written
 * through getters and setters, with no checks or conversion.
 */
package com.mi.global.shop.model.activity;

import com.mi.global.shop.model.home.CategoryInfo;
import com.mi.global.shop.model.label.EnergyInfo;
import com.mi.global.shop.model.label.marketing.MarketingTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also requires the element types of its lists to be
 * Serializable whenever those lists hold items.
 */
public class ProductInfo implements Serializable {

    private String productImg;
    private String productTitle;
    private String originPrice;
    private String currentPrice;
    private String productId;
    private String detailLink;
    private String productDesc;
    private String firstPrice;
    /**
     * Starts as an empty list, unlike energy and marketing_tags, which stay null until their
     * setters run; setCategories can still replace it with null.
     */
    private ArrayList<CategoryInfo> categories = new ArrayList<>();
    private String goodsId;

    private List<EnergyInfo> energy;

    private List<MarketingTag> marketing_tags;

    /**
     * The marketing_tags field is exposed through the camel-case pair getMarketingTags and
     * setMarketingTags.
     */
    public List<MarketingTag> getMarketingTags() {
        return marketing_tags;
    }

    public void setMarketingTags(List<MarketingTag> marketing_tags) {
        this.marketing_tags = marketing_tags;
    }
    public void setEnergy(List<EnergyInfo> energy) {
        this.energy = energy;
    }

    public List<EnergyInfo> getEnergy() {
        return energy;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public ArrayList<CategoryInfo> getCategories() {
        return categories;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public void setCategories(ArrayList<CategoryInfo> categories) {
        this.categories = categories;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public String toString() {
        // Leaves out firstPrice, goodsId, categories and marketing_tags, and prints energy inside
        // quotes.
        return "ProductInfo{" +
                "productImg='" + productImg + '\'' +
                ", productTitle='" + productTitle + '\'' +
                ", originPrice='" + originPrice + '\'' +
                ", currentPrice='" + currentPrice + '\'' +
                ", productId='" + productId + '\'' +
                ", detailLink='" + detailLink + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", energy='" + energy + '\'' +
                '}';
    }

}
