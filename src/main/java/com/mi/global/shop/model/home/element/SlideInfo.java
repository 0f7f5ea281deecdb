/*
 * Models one slide of a home page element: title and subtitle, a target URL, separate PC and
 * mobile image URLs, display style, tips, theme, type, an extra string, a position value, and
 * lists of goods, buttons, images and hashtags. Gson's SerializedName fixes the JSON key for
 * subtitle, while the accessors spell it SubTitle. Fields start as null, zero or empty lists. The
 * no-arg constructor leaves them that way for the setters to fill, and the five-argument one sets
 * only the title, subtitle, link and image fields.
 */
package com.mi.global.shop.model.home.element;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SlideInfo implements Serializable {
    private String title;
    /**
     * The key equals the field name, so renaming the field later still keeps the JSON key
     * "subtitle"; Gson reads fields directly, so the getSubTitle and setSubTitle names do not
     * change the key.
     */
    @SerializedName("subtitle")
    private String subtitle;

    private String gotoUrl;
    private String imgUrlPc;
    private String imgUrlM;
    private String name;
    private int style;
    private String tips;
    private String theme;

    /**
     * These empty lists are what the constructors leave, so the getters return an empty list
     * rather than null until a setter replaces it.
     */
    private List<GoodsInfo> goods = new ArrayList<>();
    private List<ButtonInfo> buttons = new ArrayList<>();

    private List<ImageInfo> images = new ArrayList<>();

    private String type;
    private String extstr;
    private int gaPosition;

    private List<String> hashtags = new ArrayList<>();

    public SlideInfo() {
    }

    @Override
    public String toString() {
        // Omits type, gaPosition and hashtags, and labels the subtitle as subTitle rather than by
        // its JSON key.
        return "SlideInfo{" +
                "title='" + title + '\'' +
                ", subTitle='" + subtitle + '\'' +
                ", gotoUrl='" + gotoUrl + '\'' +
                ", imgUrlPc='" + imgUrlPc + '\'' +
                ", imgUrlM='" + imgUrlM + '\'' +
                ", name='" + name + '\'' +
                ", style=" + style +
                ", tips='" + tips + '\'' +
                ", theme='" + theme + '\'' +
                ", goods=" + goods +
                ", buttons=" + buttons +
                ", images=" + images +
                ", extstr=" + extstr +
                '}';
    }

    /**
     * Leaves name, style, tips, theme, type, extstr and gaPosition unset and keeps the default
     * empty lists.
     */
    public SlideInfo(String title, String subTitle, String gotoUrl, String imgUrlPc, String imgUrlM) {
        this.title = title;
        this.subtitle = subTitle;
        this.gotoUrl = gotoUrl;
        this.imgUrlPc = imgUrlPc;
        this.imgUrlM = imgUrlM;
    }

    public List<ButtonInfo> getButtons() {
        return buttons;
    }

    public String getExtstr() {
        return extstr;
    }

    public int getGaPosition() {
        return gaPosition;
    }

    public List<GoodsInfo> getGoods() {
        return goods;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public String getImgUrlM() {
        return imgUrlM;
    }

    public String getImgUrlPc() {
        return imgUrlPc;
    }

    public String getName() {
        return name;
    }

    public int getStyle() {
        return style;
    }

    public String getSubTitle() {
        return subtitle;
    }

    public String getTheme() {
        return theme;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setButtons(List<ButtonInfo> buttons) {
        this.buttons = buttons;
    }

    public void setExtstr(String extstr) {
        this.extstr = extstr;
    }

    public void setGaPosition(int gaPosition) {
        this.gaPosition = gaPosition;
    }

    public void setGoods(List<GoodsInfo> goods) {
        this.goods = goods;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public void setImgUrlM(String imgUrlM) {
        this.imgUrlM = imgUrlM;
    }

    public void setImgUrlPc(String imgUrlPc) {
        this.imgUrlPc = imgUrlPc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSubTitle(String subTitle) {
        this.subtitle = subTitle;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
