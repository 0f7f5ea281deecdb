package com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title of the common navigator: told when its page is selected or left, and how far a
 * swipe has entered or left it.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
