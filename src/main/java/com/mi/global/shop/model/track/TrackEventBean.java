/*
 * Collects the fields of one analytics event: page identifiers, element and creative details,
 * product, category, price and search data, experiment values and an optional list of nested
 * events. Nearly all members are getters and setters that store and return values unchanged, and a
 * few fields start with non-zero defaults. The one derived value is the public tag string, which
 * setTag and setMarketTag build by joining the non-empty subtypes of MarketingTag objects with
 * "::". No setter validates its input, so callers keep related fields, such as the category pairs,
 * consistent themselves.
 */
package com.mi.global.shop.model.track;

import android.text.TextUtils;

import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.GoodsInfo;
import com.mi.global.shop.model.label.marketing.MarketingTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrackEventBean implements Serializable {
    /**
     * Defaults to "107" until setB replaces it, and it is among the values toString prints.
     */
    private String b = "107"; //一级页面标识
    private String c; //二级页面标识
    /**
     * This is a long, unlike the int categoryId and parentCategoryId. All three are set
     * independently, and no setter updates another.
     */
    private long catId;
    private int categoryId;
    private String categoryName;
    private String commodityId;
    private int componentId;
    private int componentType;
    private String creativeName;
    private String creativeSlot;
    private String currency;
    /**
     * Starts at -1 instead of the int default 0, and getD returns -1 until setD is called.
     */
    private int d = -1;
    private String e;
    private String elementName;
    private String elementTitle;
    /**
     * Defaults to "click", so a bean whose event name is never set reports a click through
     * getEventName.
     */
    private String eventName = "click";
    private String gaEventName;
    private String goodId;
    /**
     * Starts at 1 instead of 0. setIndex stores any int without a range check.
     */
    private int index = 1;
    private String itemBrand;
    private String itemCategory;
    private String itemCategory2;
    private String itemId;
    private String itemListId;
    private String itemListName;
    private String itemName;
    private String itemVariant;
    private String link;
    private String pageClass;
    private String pageReferrer;
    private String pageType;
    private int parentCategoryId;
    private String parentCategoryName;
    private String price;
    private String promotionId;
    private String promotionName;
    private String quantity;
    private String searchResult;
    private String searchType;
    private String searchWord;
    private String spuId;
    private String stock;
    /**
     * Has no initial list, so it stays null until setTrackEventList runs. It holds other
     * TrackEventBean instances by reference, which lets one bean carry nested events.
     */
    private ArrayList<TrackEventBean> trackEventList;
    private String version;
    /**
     * True by default, and only setCanChangeRef changes it.
     */
    private boolean canChangeRef = true;
    private String asset_link; //站外跳转uri
    private String c1;
    private String ext;
    private String productId; //商品id
    private String assetId;

    private String algVer;        //排序版本
    private String alg;
    private String algGroup;    //实验分组
    private String expId;        //实验id


    /**
     * Public and uninitialised, so it is null until setMarketTag or setTag runs. On normal return,
     * either method leaves a non-null string, which is "" when there is nothing to join. Direct
     * writes to the field bypass that rule.
     */
    public String tag;

    /**
     * Builds tag from the subtypes of the given tags in list order, skipping null or empty ones
     * and separating the rest with "::". For subtypes "a", "", "b", the builder holds "a::b::" and
     * tag becomes "a::b". A null or empty list, or one with no non-empty subtype, gives "".
     * getSubType is called on each element, so the elements must be non-null.
     */
    public void setMarketTag(List<MarketingTag> marketingTag) {
        if (marketingTag == null || marketingTag.isEmpty() || marketingTag.size() <= 0) {
            tag = "";
            return;
        }
        StringBuilder tagBuilder = new StringBuilder();
        for (int i = 0; i < marketingTag.size(); i++) {
            if (!TextUtils.isEmpty(marketingTag.get(i).getSubType())) {
                // Every kept subtype is followed by "::", including the last one, which the step
                // below trims off.
                tagBuilder.append(marketingTag.get(i).getSubType()).append("::");
            }
        }
        // Each kept subtype adds at least one character plus the two-character separator, so a
        // non-empty builder is at least 3 long. Cutting the last 2 characters removes the trailing
        // "::"; for example, "x::" (length 3) becomes "x".
        if (tagBuilder.length() > 2) {
            tag = tagBuilder.substring(0, tagBuilder.length() - 2);
        } else {
            tag = "";
        }
    }

    /**
     * Derives tag from the marketing tags of the first goods entry of the element only, ignoring
     * later entries. A null element or a null or empty goods list sets tag to "" without calling
     * setMarketTag.
     */
    public void setTag(ElementInfo elementInfo) {
        if (elementInfo == null || elementInfo.getGoods() == null || elementInfo.getGoods().isEmpty() || elementInfo.getGoods().size() <= 0) {
            tag = "";
            return;
        }
        // The cast requires that first entry to be a GoodsInfo, otherwise a ClassCastException is
        // thrown. If getMarketingTags returns null, setMarketTag treats it like an empty list and
        // sets tag to "".
        setMarketTag(((GoodsInfo) elementInfo.getGoods().get(0)).getMarketingTags());
    }

    /**
     * Prints only the element, link, asset link, product and b to e fields, under the label
     * ClickTrackEventBean. Category, price, search, experiment and tag values are left out.
     */
    @Override
    public String toString() {
        return "ClickTrackEventBean{" +
                "elementTitle='" + elementTitle + '\'' +
                ", elementName='" + elementName + '\'' +
                ", link='" + link + '\'' +
                ", asset_link='" + asset_link + '\'' +
                ", product_id='" + productId + '\'' +
                ", b='" + b + '\'' +
                ", c='" + c + '\'' +
                ", d=" + d +
                ", e='" + e + '\'' +
                '}';
    }

    public String getAlg() {
        return alg;
    }

    public String getAlgGroup() {
        return algGroup;
    }

    public String getAlgVer() {
        return algVer;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getAsset_link() {
        return asset_link;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getC1() {
        return c1;
    }

    public long getCatId() {
        return catId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public int getComponentId() {
        return componentId;
    }

    public int getComponentType() {
        return componentType;
    }

    public String getCreativeName() {
        return creativeName;
    }

    public String getCreativeSlot() {
        return creativeSlot;
    }

    public String getCurrency() {
        return currency;
    }

    public int getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getElementName() {
        return elementName;
    }

    public String getElementTitle() {
        return elementTitle;
    }

    public String getEventName() {
        return eventName;
    }

    public String getExpId() {
        return expId;
    }

    public String getExt() {
        return ext;
    }

    public String getGaEventName() {
        return gaEventName;
    }

    public String getGoodId() {
        return goodId;
    }

    public int getIndex() {
        return index;
    }

    public String getItemBrand() {
        return itemBrand;
    }

    public String getItemCategory() {
        return itemCategory;
    }

    public String getItemCategory2() {
        return itemCategory2;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemListId() {
        return itemListId;
    }

    public String getItemListName() {
        return itemListName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemVariant() {
        return itemVariant;
    }

    public String getLink() {
        return link;
    }

    public String getPageClass() {
        return pageClass;
    }

    public String getPageReferrer() {
        return pageReferrer;
    }

    public String getPageType() {
        return pageType;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSearchResult() {
        return searchResult;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getStock() {
        return stock;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this bean.
     * Returns null if the list was never set.
     */
    public ArrayList<TrackEventBean> getTrackEventList() {
        return trackEventList;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCanChangeRef() {
        return canChangeRef;
    }



    public void setAlg(String alg) {
        this.alg = alg;
    }

    public void setAlgGroup(String algGroup) {
        this.algGroup = algGroup;
    }

    public void setAlgVer(String algVer) {
        this.algVer = algVer;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAsset_link(String asset_link) {
        this.asset_link = asset_link;
    }

    /**
     * Replaces the "107" default, and a null argument is stored as is.
     */
    public void setB(String b) {
        this.b = b;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public void setCanChangeRef(boolean canChangeRef) {
        this.canChangeRef = canChangeRef;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setComponentType(int componentType) {
        this.componentType = componentType;
    }

    public void setCreativeName(String creativeName) {
        this.creativeName = creativeName;
    }

    public void setCreativeSlot(String creativeSlot) {
        this.creativeSlot = creativeSlot;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Stores any int, including -1, which is also the initial value.
     */
    public void setD(int d) {
        this.d = d;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setElementTitle(String elementTitle) {
        this.elementTitle = elementTitle;
    }

    /**
     * Overwrites the "click" default. Passing null makes getEventName return null.
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setExpId(String expId) {
        this.expId = expId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setGaEventName(String gaEventName) {
        this.gaEventName = gaEventName;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemBrand(String itemBrand) {
        this.itemBrand = itemBrand;
    }

    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }

    public void setItemCategory2(String itemCategory2) {
        this.itemCategory2 = itemCategory2;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemListId(String itemListId) {
        this.itemListId = itemListId;
    }

    public void setItemListName(String itemListName) {
        this.itemListName = itemListName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemVariant(String itemVariant) {
        this.itemVariant = itemVariant;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPageClass(String pageClass) {
        this.pageClass = pageClass;
    }

    public void setPageReferrer(String pageReferrer) {
        this.pageReferrer = pageReferrer;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Independent of categoryId, and nothing checks that the parent and child category values fit
     * together.
     */
    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    /**
     * Price, quantity and stock are held as strings and stored as given, with no numeric parsing
     * or format check.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSearchResult(String searchResult) {
        this.searchResult = searchResult;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getTrackEventList.
     */
    public void setTrackEventList(ArrayList<TrackEventBean> trackEventList) {
        this.trackEventList = trackEventList;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Reads hasRefTip, which is declared at the end of the class and is false until setHasRefTip
     * is called.
     */
    public boolean isHasRefTip() {
        return hasRefTip;
    }

    public void setHasRefTip(boolean hasRefTip) {
        this.hasRefTip = hasRefTip;
    }

    private boolean hasRefTip;        //是否有参考页提示

}
