package com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title that tells where its content (the text) lies, so that an indicator can fit it.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
