/*
 * Describes one button: its text, goto url, type, positions, product, good and promotion ids, and
 * marketing tags. Every field is plain get/set, type starts as native, and toString prints only
 * text and gotoUrl.
 */
package com.mi.global.shop.model.home.element;

import com.mi.global.shop.model.label.marketing.MarketingTag;

import java.io.Serializable;
import java.util.List;

public class ButtonInfo implements Serializable {

    /**
     * Both positions default to 0 until set.
     */
    private int childPosition;
    private int groupPosition;
    /**
     * Stays native for objects built by either constructor unless it is replaced through setType.
     */
    private String type = "native";
    private String anchor;
    private String text;
    private String gotoUrl;
    private String name;
    private String productId;
    private String goodId;
    private String promotionId;
    private String itemName;
    /**
     * Accessed as getIsEfficiency and setIsEfficiency rather than the usual boolean isX form.
     */
    private boolean isEfficiency;

    /**
     * No default list, so getTag returns null until a list is set.
     */
    private List<MarketingTag> tag;

    public ButtonInfo() {
    }

    /**
     * Sets only text and gotoUrl; every other field keeps its default, type included.
     */
    public ButtonInfo(String text, String gotoUrl) {
        this.text = text;
        this.gotoUrl = gotoUrl;
    }

    public String getAnchor() {
        return anchor;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public String getGoodId() {
        return goodId;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public boolean getIsEfficiency() {
        return isEfficiency;
    }

    public String getItemName() {
        return itemName;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public List<MarketingTag> getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setIsEfficiency(boolean isEfficiency) {
        this.isEfficiency = isEfficiency;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setTag(List<MarketingTag> tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Prints only text and gotoUrl, e.g. ButtonInfo{text='Buy', gotoUrl='null'} for new
     * ButtonInfo("Buy", null).
     */
    @Override
    public String toString() {
        return "ButtonInfo{" +
                "text='" + text + '\'' +
                ", gotoUrl='" + gotoUrl + '\'' +
                '}';
    }

}
