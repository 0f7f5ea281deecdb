/*
 * Serializable product card: images, title, description, several price strings, ids, detail link,
 * category list, energy labels, bundle labels and marketing tags. Every field has a getter and a
 * setter. Categories start as an empty list, and every other reference field starts null. toString
 * prints only part of the fields.
 */
package com.xiaomi.elementcell.bean.week;

import com.xiaomi.elementcell.bean.CategoryInfo;
import com.xiaomi.elementcell.bean.EnergyBundle;
import com.xiaomi.elementcell.bean.EnergyInfo;
import com.xiaomi.elementcell.bean.MarketingTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductInfo implements Serializable {
    /**
     * Exposed through getEnergyBundleList and setEnergyBundles, whose names do not match the field
     * name.
     */
    private List<EnergyBundle> bundle_compliance_label;
    /**
     * currentPrice, firstPrice and originPrice are Strings, so any arithmetic or comparison needs
     * the caller to parse them.
     */
    private String currentPrice;
    private String detailLink;
    private List<EnergyInfo> energy;
    private String firstPrice;
    private String goodsId;
    /**
     * Read and written through getMarketingTags and setMarketingTags, named in camelCase although
     * the field is snake_case.
     */
    private List<MarketingTag> marketing_tags;
    private String originPrice;
    private String productDesc;
    private String productId;
    private String productImg;
    private String productTitle;
    /**
     * Starts as an empty list, so getCategories returns a non-null list until setCategories is
     * given null. The getter and setter use the concrete ArrayList type, not List.
     */
    private ArrayList<CategoryInfo> categories = new ArrayList<>();

    public ArrayList<CategoryInfo> getCategories() {
        return this.categories;
    }

    public String getCurrentPrice() {
        return this.currentPrice;
    }

    public String getDetailLink() {
        return this.detailLink;
    }

    public List<EnergyInfo> getEnergy() {
        return this.energy;
    }

    public List<EnergyBundle> getEnergyBundleList() {
        return this.bundle_compliance_label;
    }

    public String getFirstPrice() {
        return this.firstPrice;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public List<MarketingTag> getMarketingTags() {
        return this.marketing_tags;
    }

    public String getOriginPrice() {
        return this.originPrice;
    }

    public String getProductDesc() {
        return this.productDesc;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductImg() {
        return this.productImg;
    }

    public String getProductTitle() {
        return this.productTitle;
    }

    /**
     * Replaces the list reference outright, so a list the caller got from an earlier getCategories
     * call no longer belongs to this object.
     */
    public void setCategories(ArrayList<CategoryInfo> categories) {
        this.categories = categories;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public void setEnergy(List<EnergyInfo> energy) {
        this.energy = energy;
    }

    public void setEnergyBundles(List<EnergyBundle> bundle_compliance_label) {
        this.bundle_compliance_label = bundle_compliance_label;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setMarketingTags(List<MarketingTag> marketing_tags) {
        this.marketing_tags = marketing_tags;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    @Override
    public String toString() {
        // Leaves out goodsId, firstPrice, categories, marketing tags and bundle labels. The energy
        // list is printed inside single quotes, using the list's own string form.
        return "ProductInfo{productImg='" + this.productImg + "', productTitle='" + this.productTitle + "', originPrice='" + this.originPrice + "', currentPrice='" + this.currentPrice + "', productId='" + this.productId + "', detailLink='" + this.detailLink + "', productDesc='" + this.productDesc + "', energy='" + this.energy + "'}";
    }
}
