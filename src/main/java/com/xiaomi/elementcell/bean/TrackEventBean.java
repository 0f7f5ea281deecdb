/*
 * Collects the attributes of one tracked event as a flat, Serializable bean of strings and
 * numbers, whose getters and setters store and return values unchanged. A few fields start with
 * fixed non-default values, so a bean that is never customised still carries them. The field
 * computed from input is tag, which setTag(ElementInfo) and setMarketTag build by joining
 * marketing tag sub-types. A bean can also hold a list of further beans of its own type.
 */
package com.xiaomi.elementcell.bean;

import android.text.TextUtils;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so every field type here, including the nested list of this same type,
 * must stay serializable for an instance to be written out.
 */
public class TrackEventBean implements Serializable {
    private String alg;
    private String algGroup;
    private String algVer;
    private String assetId;
    private String asset_link;
    private String buttonName;
    private String c;
    private String c1;
    /**
     * catId is a long while categoryId and parentCategoryId are ints, so the setters for the
     * latter two accept only 32-bit values.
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
    private String e;
    private String elementName;
    private String elementTitle;
    private String expId;
    private String ext;
    /**
     * Separate from eventName; nothing here copies one into the other, so each needs its own
     * setter call.
     */
    private String gaEventName;
    private String goodId;
    private boolean hasRefTip;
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
    /**
     * price, quantity and stock are strings, so callers pass them already formatted and no numeric
     * check happens here.
     */
    private String price;
    private String productId;
    private String promotionId;
    private String promotionName;
    private String quantity;
    private String searchResult;
    private String searchType;
    private String searchWord;
    private String spuId;
    private String stock;
    /**
     * Public, so callers can also assign it directly without the joining logic in setMarketTag and
     * setTag; it stays null until one of those runs.
     */
    public String tag;
    /**
     * Not initialised, so getTrackEventList returns null until setTrackEventList is called; it
     * lets one bean carry a batch of nested beans.
     */
    private ArrayList<TrackEventBean> trackEventList;
    private String version;
    /**
     * These five fields start with fixed values instead of Java defaults, so a new bean reports
     * eventName click, index 1, b 107, d -1 and canChangeRef true until a setter changes them.
     */
    private String eventName = "click";
    private int index = 1;
    private String b = "107";
    private int d = -1;
    private boolean canChangeRef = true;

    public String getAlg() {
        return this.alg;
    }

    public String getAlgGroup() {
        return this.algGroup;
    }

    public String getAlgVer() {
        return this.algVer;
    }

    public String getAssetId() {
        return this.assetId;
    }

    public String getAsset_link() {
        return this.asset_link;
    }

    public String getB() {
        return this.b;
    }

    public String getButtonName() {
        return this.buttonName;
    }

    public String getC() {
        return this.c;
    }

    public String getC1() {
        return this.c1;
    }

    public long getCatId() {
        return this.catId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getCommodityId() {
        return this.commodityId;
    }

    public int getComponentId() {
        return this.componentId;
    }

    public int getComponentType() {
        return this.componentType;
    }

    public String getCreativeName() {
        return this.creativeName;
    }

    public String getCreativeSlot() {
        return this.creativeSlot;
    }

    public String getCurrency() {
        return this.currency;
    }

    public int getD() {
        return this.d;
    }

    public String getE() {
        return this.e;
    }

    public String getElementName() {
        return this.elementName;
    }

    public String getElementTitle() {
        return this.elementTitle;
    }

    public String getEventName() {
        return this.eventName;
    }

    public String getExpId() {
        return this.expId;
    }

    public String getExt() {
        return this.ext;
    }

    public String getGaEventName() {
        return this.gaEventName;
    }

    public String getGoodId() {
        return this.goodId;
    }

    public int getIndex() {
        return this.index;
    }

    public String getItemBrand() {
        return this.itemBrand;
    }

    public String getItemCategory() {
        return this.itemCategory;
    }

    public String getItemCategory2() {
        return this.itemCategory2;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getItemListId() {
        return this.itemListId;
    }

    public String getItemListName() {
        return this.itemListName;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getItemVariant() {
        return this.itemVariant;
    }

    public String getLink() {
        return this.link;
    }

    public String getPageClass() {
        return this.pageClass;
    }

    public String getPageReferrer() {
        return this.pageReferrer;
    }

    public String getPageType() {
        return this.pageType;
    }

    public int getParentCategoryId() {
        return this.parentCategoryId;
    }

    public String getParentCategoryName() {
        return this.parentCategoryName;
    }

    public String getPrice() {
        return this.price;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getPromotionId() {
        return this.promotionId;
    }

    public String getPromotionName() {
        return this.promotionName;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getSearchResult() {
        return this.searchResult;
    }

    public String getSearchType() {
        return this.searchType;
    }

    public String getSearchWord() {
        return this.searchWord;
    }

    public String getSpuId() {
        return this.spuId;
    }

    public String getStock() {
        return this.stock;
    }

    public String getTag() {
        return this.tag;
    }

    public ArrayList<TrackEventBean> getTrackEventList() {
        return this.trackEventList;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * True unless setCanChangeRef(false) was called, because the field starts true.
     */
    public boolean isCanChangeRef() {
        return this.canChangeRef;
    }

    public boolean isHasRefTip() {
        return this.hasRefTip;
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

    public void setB(String b) {
        this.b = b;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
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

    public void setHasRefTip(boolean hasRefTip) {
        this.hasRefTip = hasRefTip;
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

    /**
     * Builds tag by joining every non-empty sub_type in list order, with :: between them. A null
     * or empty list sets tag to an empty string. Example: sub-types new, empty and hot append
     * new:: then hot::, giving new::hot:: of length 10, and cutting the last two characters leaves
     * new::hot.
     */
    public void setMarketTag(List<MarketingTag> list) {
        if (list == null || list.isEmpty() || list.size() <= 0) {
            this.tag = "";
            return;
        }
        // A fresh builder on each call means each call replaces tag entirely and does not add to
        // an earlier value.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // Entries whose sub_type is null or empty are skipped, so they leave no extra
            // separator.
            if (!TextUtils.isEmpty(list.get(i).getSub_type())) {
                sb.append(list.get(i).getSub_type());
                sb.append("::");
            }
        }
        // Each appended value ends with ::, so a length above 2 means at least one non-empty
        // sub_type was added, and cutting the last two characters removes the trailing separator.
        // A single sub-type a gives a:: of length 3, which becomes a.
        if (sb.length() > 2) {
            this.tag = sb.substring(0, sb.length() - 2);
        } else {
            // Reached when every sub_type was empty, which leaves the builder at length 0.
            this.tag = "";
        }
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

    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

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
     * Takes the tag from the first goods entry of elementInfo and ignores any later goods. A null
     * elementInfo, a null goods list or an empty one sets tag to an empty string.
     */
    public void setTag(ElementInfo elementInfo) {
        if (elementInfo == null || elementInfo.getGoods() == null || elementInfo.getGoods().isEmpty() || elementInfo.getGoods().size() <= 0) {
            this.tag = "";
        } else {
            // The cast to GoodsInfo reads the marketing tags of that first entry, which
            // setMarketTag then joins; a null marketing tag list there also ends as an empty tag.
            setMarketTag(((GoodsInfo) elementInfo.getGoods().get(0)).getMarketingTags());
        }
    }

    public void setTrackEventList(ArrayList<TrackEventBean> trackEventList) {
        this.trackEventList = trackEventList;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints a subset of fields under the label ClickTrackEventBean, with productId shown under
     * the key product_id; tag, eventName and the item and promotion fields are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClickTrackEventBean{elementTitle='");
        sb.append(this.elementTitle);
        sb.append("', elementName='");
        sb.append(this.elementName);
        sb.append("', link='");
        sb.append(this.link);
        sb.append("', asset_link='");
        sb.append(this.asset_link);
        sb.append("', product_id='");
        sb.append(this.productId);
        sb.append("', b='");
        sb.append(this.b);
        sb.append("', c='");
        sb.append(this.c);
        sb.append("', d=");
        sb.append(this.d);
        sb.append(", e='");
        return sb.append(this.e).append("'}").toString();
    }
}
