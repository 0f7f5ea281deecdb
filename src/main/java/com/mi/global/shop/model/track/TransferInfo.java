/*
 * A plain data holder that extends ButtonInfo and carries category ids and names, list positions,
 * goods, product and promotion ids, a target URL, marketing tags and display text. Accessors
 * marked @Override replace ButtonInfo's, so code holding a ButtonInfo reference reads and writes
 * the fields declared here. The category and parent-category accessors exist only in this class.
 * Every accessor is a direct read or write with no validation or copying, and type holds "native"
 * until setType replaces it.
 */
package com.mi.global.shop.model.track;


import com.mi.global.shop.model.home.element.ButtonInfo;
import com.mi.global.shop.model.label.marketing.MarketingTag;

import java.util.List;

/**
 * Instances are usable as soon as they are constructed: unset int fields read as 0, the boolean as
 * false, and object fields as null.
 */
public class TransferInfo extends ButtonInfo {
    private String anchor;
    private int categoryId;
    private String categoryName;
    private int childPosition;
    private String goodId;
    private String gotoUrl;
    private int groupPosition;
    /**
     * Exposed through getIsEfficiency and setIsEfficiency rather than an is-prefixed getter, so
     * any code that maps properties by accessor name sees the property as isEfficiency.
     */
    private boolean isEfficiency;
    private String itemName;
    private String name;
    private int parentCategoryId;
    private String parentCategoryName;
    private String productId;
    private String promotionId;
    /**
     * The setter stores the caller's list as is, so later changes to that list show through
     * getTag.
     */
    private List<MarketingTag> tag;
    private String text;

    /**
     * Default returned by getType when setType is never called. Passing null to setType makes
     * getType return null.
     */
    private String type = "native";

    @Override
    public String toString() {
        // The calls below build the text part, for
        // example ButtonInfo{text='Phones', gotoUrl='...'}.
        StringBuilder sb = new StringBuilder("ButtonInfo{text='");
        // Only text and gotoUrl appear in the output, and a null value prints as the word null.
        // Two objects that differ only in ids or positions therefore produce the same string.
        sb.append(this.text).append('\'').append(", gotoUrl='");
        sb.append(this.gotoUrl);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public String getAnchor() {
        return this.anchor;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    @Override
    public int getChildPosition() {
        return this.childPosition;
    }

    @Override
    public String getGoodId() {
        return this.goodId;
    }

    @Override
    public String getGotoUrl() {
        return this.gotoUrl;
    }

    @Override
    public int getGroupPosition() {
        return this.groupPosition;
    }

    @Override
    public boolean getIsEfficiency() {
        return this.isEfficiency;
    }

    @Override
    public String getItemName() {
        return this.itemName;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public int getParentCategoryId() {
        return this.parentCategoryId;
    }

    public String getParentCategoryName() {
        return this.parentCategoryName;
    }

    @Override
    public String getProductId() {
        return this.productId;
    }

    @Override
    public String getPromotionId() {
        return this.promotionId;
    }

    @Override
    public List<MarketingTag> getTag() {
        return this.tag;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    /**
     * The category and parent-category setters are not overrides, so they can only be reached
     * through a TransferInfo reference.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    @Override
    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    @Override
    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    @Override
    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    @Override
    public void setIsEfficiency(boolean isEfficiency) {
        this.isEfficiency = isEfficiency;
    }

    @Override
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    @Override
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    @Override
    public void setTag(List<MarketingTag> tag) {
        this.tag = tag;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }
}
