package com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * The mark under the selected tab title; it follows the pager's scroll.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
