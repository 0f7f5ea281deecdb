/*
 * Holds one row for a multi-type list: a view type, a background colour string and two SlideInfo
 * slots. It implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type
 * adapters call getItemType to pick each row's layout.
 */
package com.xiaomi.elementcell.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleSpuBean implements MultiItemEntity {
    private int itemType;
    private String bgColor;
    private SlideInfo slideInfo1;
    private SlideInfo slideInfo2;

    /**
     * The three row types are 1, 2 and 3. The no-argument constructor leaves itemType at 0, which
     * matches none of them until setItemType is called.
     */
    public static final int TYPE_NORMAL_VIEW = 1;
    public static final int TYPE_BIG_VIEW = 2;
    public static final int TYPE_TWO_VIEW = 3;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setSlideInfo1(SlideInfo slideInfo1) {
        this.slideInfo1 = slideInfo1;
    }

    public SlideInfo getSlideInfo1() {
        return slideInfo1;
    }

    public void setSlideInfo2(SlideInfo slideInfo2) {
        this.slideInfo2 = slideInfo2;
    }

    public SlideInfo getSlideInfo2() {
        return slideInfo2;
    }

    public MultipleSpuBean(int itemType, String bgColor, SlideInfo slideInfo1, SlideInfo slideInfo2) {
        this.itemType = itemType;
        this.bgColor = bgColor;
        this.slideInfo1 = slideInfo1;
        this.slideInfo2 = slideInfo2;
    }

    public MultipleSpuBean() {
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
