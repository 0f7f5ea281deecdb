/*
 * Holds one product entry for a home page element: identifiers, image and name, sale and original
 * prices with their display texts, a stock flag, and lists of tags, energy labels, marketing tags
 * and categories. The constructor fills every field except categories, which starts as an empty
 * list and changes only through setCategories. Prices arrive as float and are stored as double.
 * The lists are held by reference, so the getters return the same list objects that the
 * constructor or the setters received.
 */
package com.mi.global.shop.model.home.element;

import com.mi.global.shop.model.home.CategoryInfo;
import com.mi.global.shop.model.label.EnergyInfo;
import com.mi.global.shop.model.label.marketing.MarketingTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsInfo implements Serializable {

    private String spuId;

    private int productId;

    private String imgUrl;

    private String name;

    private int autoInfo;

    private double salePrice;

    private String salePriceText;

    private boolean salePriceIsEQ;

    private double originPrice;

    private String originPriceText;

    private String salePriceSymbol;

    private boolean isOutOfStock;

    /**
     * The constructor always assigns tags, energy and marketing_tags from its arguments, so these
     * empty-list initializers are replaced, and a null argument leaves the field null.
     */
    private List<Tag> tags = new ArrayList<>();

    private List<EnergyInfo> energy = new ArrayList<>();

    private List<MarketingTag> marketing_tags = new ArrayList<>();

    private long itemID;

    /**
     * Categories is not a constructor parameter, so this empty list stays in place until
     * setCategories runs.
     */
    private List<CategoryInfo> categories = new ArrayList<>();

    /**
     * Assigns each argument to its field in turn; lists are stored as given rather than copied, so
     * later changes to a caller's list show up in this object.
     */
    public GoodsInfo(String spuId,
                     int productId,
                     String imgUrl,
                     String name,
                     int autoInfo,
                     float salePrice,
                     String salePriceText,
                     boolean salePriceIsEQ,
                     float originPrice,
                     String originPriceText,
                     String salePriceSymbol,
                     boolean isOutOfStock,
                     List<Tag> tags,
                     List<EnergyInfo> energyInfos,
                     List<MarketingTag> marketingTags,
                     long itemID) {
        this.spuId = spuId;
        this.productId = productId;
        this.imgUrl = imgUrl;
        this.name = name;
        this.autoInfo = autoInfo;
        // The float widens to double exactly, keeping the float's rounding: 0.1f is stored and
        // read back as 0.10000000149011612, not 0.1.
        this.salePrice = salePrice;
        this.salePriceText = salePriceText;
        this.salePriceIsEQ = salePriceIsEQ;
        // The same float-to-double widening as salePrice applies here.
        this.originPrice = originPrice;
        this.originPriceText = originPriceText;
        this.salePriceSymbol = salePriceSymbol;
        this.isOutOfStock = isOutOfStock;
        this.tags = tags;
        this.energy = energyInfos;
        this.marketing_tags = marketingTags;
        this.itemID = itemID;
    }

    @Override
    public String toString() {
        // Prints every field except categories; list contents use their elements' own toString,
        // and Tag defines none, so each tag appears as its class name and hash code.
        return "GoodsInfo{" +
                "spuId='" + spuId + '\'' +
                ", productId=" + productId +
                ", imgUrl='" + imgUrl + '\'' +
                ", name='" + name + '\'' +
                ", autoInfo=" + autoInfo +
                ", salePrice=" + salePrice +
                ", salePriceText='" + salePriceText + '\'' +
                ", salePriceIsEQ=" + salePriceIsEQ +
                ", originPrice=" + originPrice +
                ", originPriceText='" + originPriceText + '\'' +
                ", salePriceSymbol='" + salePriceSymbol + '\'' +
                ", isOutOfStock=" + isOutOfStock +
                ", tags=" + tags +
                '\'' +
                ", energy=" + energy +
                '\'' +
                ", marketing_tags" + marketing_tags +
                '\'' +
                ", itemId" + itemID +
                '\'' +
                '}';
    }

    public int getAutoInfo() {
        return autoInfo;
    }

    public List<CategoryInfo> getCategories() {
        // Returns the stored list itself, so adding to it changes this object's categories.
        return categories;
    }

    public List<EnergyInfo> getEnergy() {
        return energy;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getItemID() {
        return itemID;
    }

    public List<MarketingTag> getMarketingTags() {
        return marketing_tags;
    }

    public String getName() {
        return name;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public String getOriginPriceText() {
        return originPriceText;
    }

    public int getProductId() {
        return productId;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public String getSalePriceSymbol() {
        return salePriceSymbol;
    }

    public String getSalePriceText() {
        return salePriceText;
    }

    public String getSpuId() {
        return spuId;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public boolean isOutOfStock() {
        return isOutOfStock;
    }

    public boolean isSalePriceIsEQ() {
        return salePriceIsEQ;
    }

    public void setAutoInfo(int autoInfo) {
        this.autoInfo = autoInfo;
    }

    public void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
    }

    public void setEnergy(List<EnergyInfo> energy) {
        this.energy = energy;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemID(long itemID) {
        this.itemID = itemID;
    }

    public void setMarketingTags(List<MarketingTag> marketing_tags) {
        this.marketing_tags = marketing_tags;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes a float like the constructor, so a caller holding a double price must narrow it first,
     * while getOriginPrice returns the widened double.
     */
    public void setOriginPrice(float originPrice) {
        this.originPrice = originPrice;
    }

    public void setOriginPriceText(String originPriceText) {
        this.originPriceText = originPriceText;
    }

    public void setOutOfStock(boolean outOfStock) {
        isOutOfStock = outOfStock;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * The same float parameter and double storage as setOriginPrice.
     */
    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public void setSalePriceIsEQ(boolean salePriceIsEQ) {
        this.salePriceIsEQ = salePriceIsEQ;
    }

    public void setSalePriceSymbol(String salePriceSymbol) {
        this.salePriceSymbol = salePriceSymbol;
    }

    public void setSalePriceText(String salePriceText) {
        this.salePriceText = salePriceText;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * A plain type and text pair with public fields and no accessors.
     */
    public static class Tag {
        public String type;
        public String text;
    }
}
