package com.mi.global.shop.widget.magicindicator;

/**
 * What a MagicIndicator shows: it follows the pager's scroll, selection and scroll state.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
