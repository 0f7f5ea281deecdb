/*
 * Plain holder pairing an ad image with the address it opens.
 */
package com.mi.global.shop.model.category;

public class CategoryAd {

    /**
     *  广告图片
     */
    public String image;

    /**
     *  广告界面地址
     */
    public String url;
}
