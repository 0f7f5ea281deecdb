/*
 * Describes one element of a page layout: a named module with optional images, goods, buttons,
 * videos, slides, hashtags and other blocks. convertFromSlideInfo lets a slide be shown through
 * the same element type by copying its fields onto this object. getItemType gives a multi-type
 * list adapter its view type, using fixed codes for topic and goods elements and ModuleTypes for
 * every other name.
 */
package com.mi.global.shop.model.home.element;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mi.global.shop.model.activity.ElementEvraNorBean;
import com.mi.global.shop.model.activity.MultipleSpuBean;
import com.mi.global.shop.model.activity.NewProductInfo;
import com.mi.global.shop.model.activity.WeekInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import homepage.ModuleTypes;

public class ElementInfo implements Serializable, MultiItemEntity {
    private String name;
    private int    style;
    private String title;
    private String subtitle;
    private String tips;
    /**
     * Most lists start empty, so their getters return an empty list rather than null until a
     * setter replaces them.
     */
    private List<ImageInfo>  images    = new ArrayList<>();
    private String theme;
    private List<GoodsInfo>  goods     = new ArrayList<>();
    private List<ButtonInfo> buttons   = new ArrayList<>();
    private String              type;
    private List<VideoInfo>     videos    = new ArrayList<>();
    private List<SlideInfo>     slides    = new ArrayList<>();
    private List<String>        hashtags     = new ArrayList<>();
    private String              extstr;
    private boolean             playIcon;
    private List<ElementEvraNorBean>   dailyPicks = new ArrayList<>();
    /**
     * weekInfo, multipleSpuInfo and newProductInfo have no default and stay null until set.
     */
    private WeekInfo weekInfo;
    private ArrayList<MultipleSpuBean> multipleSpuInfo;
    private NewProductInfo  newProductInfo;

    /**
     * Fixed type codes returned for topic and goods elements; other names go to ModuleTypes.
     */
    public static final int typeImage = 0;
    public static final int typeVideo = 1;
    public static final int typeGoods = 2;
    /**
     * Overwrites eleven fields of this object from the slide and returns this, so it can be
     * chained after new ElementInfo(). videos, slides, hashtags, playIcon, dailyPicks, weekInfo,
     * multipleSpuInfo and newProductInfo keep their current values, and a null slide throws
     * NullPointerException.
     */
    public ElementInfo convertFromSlideInfo(SlideInfo slide){
        setName(slide.getName());
        setStyle(slide.getStyle());
        setTitle(slide.getTitle());
        setSubtitle(slide.getSubTitle());
        setTips(slide.getTips());
        setImages(slide.getImages());
        setTheme(slide.getTheme());
        setGoods(slide.getGoods());
        setButtons(slide.getButtons());
        setType(slide.getType());
        setExtstr(slide.getExtstr());

        return this;
    }

    @Override
    public int getItemType() {
        // TextUtils.equals is null-aware, so a null name matches neither branch and falls through
        // to ModuleTypes.
        if (TextUtils.equals(getName(), "topic")) {
            // Any topic type other than image, null included, counts as video: type image gives 0,
            // type video or null gives 1.
            if (TextUtils.equals(getType(), "image")) {
                return typeImage;
            } else {
                return typeVideo;
            }
        } else  if (TextUtils.equals(getName(), "goods")) {
            // goods gives 2 whatever the type field holds.
            return typeGoods;
        }
        // Passes the name unchanged, null included, to ModuleTypes.
        return ModuleTypes.getTypeId(name);
    }

    /**
     * Lists every field except multipleSpuInfo; nested lists print through their elements' own
     * toString.
     */
    @Override
    public String toString() {
        return "ElementInfo{" +
                "name='" + name + '\'' +
                ", style=" + style +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", tips='" + tips + '\'' +
                ", images=" + images +
                ", theme='" + theme + '\'' +
                ", goods=" + goods +
                ", buttons=" + buttons +
                ", type='" + type + '\'' +
                ", videos=" + videos +
                ", slides=" + slides +
                ", hashtags=" + hashtags +
                ", extstr='" + extstr + '\'' +
                ", playIcon=" + playIcon +
                ", dailyPicks=" + dailyPicks +
                ", weekInfo=" + weekInfo +
                ", newProductInfo=" + newProductInfo +
                '}';
    }

    /**
     * Getters return the stored lists themselves, so changes made through them affect this
     * element.
     */
    public List<ButtonInfo> getButtons() {
        return buttons;
    }

    public List<ElementEvraNorBean> getDailyPicks() {
        return dailyPicks;
    }

    public String getExtstr() {
        return extstr;
    }

    public List<GoodsInfo> getGoods() {
        return goods;
    }

    public List<String> getHashtags() {
        return hashtags;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public ArrayList<MultipleSpuBean> getMultipleSpuInfo() {
        return multipleSpuInfo;
    }

    public String getName() {
        return name;
    }

    public NewProductInfo getNewProductInfo() {
        return newProductInfo;
    }

    public List<SlideInfo> getSlides() {
        return slides;
    }

    public int getStyle() {
        return style;
    }

    public String getSubtitle() {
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

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public WeekInfo getWeekInfo() {
        return weekInfo;
    }

    public void setButtons(List<ButtonInfo> buttons) {
        this.buttons = buttons;
    }

    public void setDailyPicks(List<ElementEvraNorBean> dailyPicks) {
        this.dailyPicks = dailyPicks;
    }

    public void setExtstr(String extstr) {
        this.extstr = extstr;
    }

    public void setGoods(List<GoodsInfo> goods) {
        this.goods = goods;
    }

    public void setHashtags(List<String> hashtags) {
        this.hashtags = hashtags;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public void setMultipleSpuInfo(ArrayList<MultipleSpuBean> multipleSpuInfo) {
        this.multipleSpuInfo = multipleSpuInfo;
    }

    /**
     * Changing the name can change what getItemType returns.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNewProductInfo(NewProductInfo newProductInfo) {
        this.newProductInfo = newProductInfo;
    }

    public void setSlides(List<SlideInfo> slides) {
        this.slides = slides;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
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

    /**
     * The type affects getItemType only for topic elements.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

    public void setWeekInfo(WeekInfo weekInfo) {
        this.weekInfo = weekInfo;
    }
}
