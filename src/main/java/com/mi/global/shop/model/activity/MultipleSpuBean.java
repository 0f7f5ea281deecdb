/*
 * Adapter item that pairs a view type with a background colour string and up to two SlideInfo
 * entries. getItemType gives the multi-type adapter the value it uses to pick a layout. All fields
 * can be set through the constructor or changed later through setters.
 */
package com.mi.global.shop.model.activity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mi.global.shop.model.home.element.SlideInfo;

public class MultipleSpuBean implements MultiItemEntity {
    public static final int TYPE_NORMAL_VIEW = 1;
    public static final int TYPE_BIG_VIEW = 2;
    public static final int TYPE_TWO_VIEW = 3;
    private SlideInfo slideInfo1;
    private SlideInfo slideInfo2;
    private String bgColor;
    private int itemType;

    /**
     * Arguments come in the order type, colour, first slide, second slide; either slide may be
     * passed as null.
     */
    public MultipleSpuBean(int itemType, String bgColor, SlideInfo slideInfo1, SlideInfo slideInfo2) {
        this.itemType = itemType;
        this.bgColor = bgColor;
        this.slideInfo1 = slideInfo1;
        this.slideInfo2 = slideInfo2;
    }

    /**
     * Leaves itemType at 0, which matches none of the three constants, and leaves every reference
     * null until the setters run.
     */
    public MultipleSpuBean() {

    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public SlideInfo getSlideInfo1() {
        return slideInfo1;
    }

    public SlideInfo getSlideInfo2() {
        return slideInfo2;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSlideInfo1(SlideInfo slideInfo1) {
        this.slideInfo1 = slideInfo1;
    }

    public void setSlideInfo2(SlideInfo slideInfo2) {
        this.slideInfo2 = slideInfo2;
    }
}
