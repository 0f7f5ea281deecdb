/*
 * Holds one page element for a multi-type list: text, style, images, goods, buttons, videos,
 * slides, sift entries and hashtags parsed from protobuf, plus extra page data that only setters
 * fill. getItemType maps the element's name and type strings to the view-type number exposed
 * through MultiItemEntity. decode builds a new instance from a ProtoReader tag by tag, passing
 * nested messages to each part's own decode. convertFromSlideInfo instead fills an existing
 * instance from a SlideInfo. All state is private and is reached through getters and setters.
 */
package com.xiaomi.elementcell.bean;

import java.io.IOException;

import android.text.TextUtils;

import homepage.ModuleTypes;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.xiaomi.elementcell.bean.shop.ShopInfo;
import com.xiaomi.elementcell.bean.util.CommonUtil;
import com.xiaomi.elementcell.bean.week.NewProductInfo;
import com.xiaomi.elementcell.bean.week.WeekInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Mutable element record. List fields start as empty lists, except multipleSpuInfo, which is null
 * until setMultipleSpuInfo is called. Scalar and object fields start as null, 0 or false.
 */
public class ElementInfo implements Serializable, MultiItemEntity {
    /**
     * View-type ids that getItemType returns for topic images, topic videos and goods. Any other
     * name gets its id from ModuleTypes.
     */
    public static final int typeImage = 0;
    public static final int typeVideo = 1;

    public static final int typeGoods = 2;

    private String name;
    private int style;

    private String title;
    private String subtitle;
    private String tips;
    private List<ImageInfo> images = new ArrayList<>();

    private String theme;
    private List<GoodsInfo> goods = new ArrayList<>();

    private List<ButtonInfo> buttons = new ArrayList<>();
    private String type;
    private List<VideoInfo> videos = new ArrayList<>();

    private List<SlideInfo> slides = new ArrayList<>();

    private List<String> hashtags = new ArrayList<>();

    private String extstr;

    /**
     * Set only by decode from tag 15. It has no getter or setter here and appears only in
     * toString.
     */
    private boolean playIcon;

    /**
     * decode does not read this field, weekInfo, shopInfo, newProductInfo or multipleSpuInfo. They
     * change only through their setters.
     */
    private List<ElementEvraNorBean> dailyPicks = new ArrayList<>();

    private WeekInfo weekInfo;

    private ShopInfo shopInfo;

    private List<SiftListInfo> siftList = new ArrayList<>();

    private NewProductInfo newProductInfo;

    private ArrayList<MultipleSpuBean> multipleSpuInfo;

    /**
     * Checks name first. For "topic" it returns typeImage when type is "image" and typeVideo for
     * any other type, including null. For "goods" it returns typeGoods. Every other name,
     * including null, goes to ModuleTypes.getTypeId. For example, name "topic" with type "video"
     * gives 1, and name "goods" gives 2 whatever type holds. TextUtils.equals lets a null name or
     * type be compared without throwing.
     */
    @Override
    public int getItemType() {
        if (TextUtils.equals(getName(), "topic")) {
            if (TextUtils.equals(getType(), "image")){
                return typeImage;
            } else {
                return typeVideo;
            }
        } else if (TextUtils.equals(getName(), "goods")){
            return typeGoods;
        }

        return ModuleTypes.getTypeId(name);
    }

    /**
     * Gets its reader from CommonUtil.getProtoReader instead of building one here, then parses a
     * single top-level message.
     */
    public static ElementInfo decode(byte[] data) throws IOException {
        return decode(CommonUtil.getProtoReader(data));
    }

    /**
     * Tags 1 to 16 map to fields. The list tags (6, 8, 9, 10, 12, 13, 14) append one entry per
     * occurrence, so list order follows wire order, while scalar tags keep the last value seen.
     * Tag 14 carries plain strings, so each occurrence adds one hashtag. Any other tag is skipped.
     */
    public static ElementInfo decode(ProtoReader reader) throws IOException {
        ElementInfo result = new ElementInfo();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1:
                    result.name = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    result.style = ProtoAdapter.INT32.decode(reader);
                    break;
                case 3:
                    result.title = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    result.subtitle = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    result.tips = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    result.images.add(ImageInfo.decode(reader));
                    break;
                case 7:
                    result.theme = ProtoAdapter.STRING.decode(reader);
                    break;
                case 8:
                    result.goods.add(GoodsInfo.decode(reader));
                    break;
                case 9:
                    result.buttons.add(ButtonInfo.decode(reader));
                    break;
                case 10:
                    result.slides.add(SlideInfo.decode(reader));
                    break;
                case 11:
                    result.type = ProtoAdapter.STRING.decode(reader);
                    break;
                case 12:
                    result.videos.add(VideoInfo.decode(reader));
                    break;
                case 13:
                    result.siftList.add(SiftListInfo.decode(reader));
                    break;
                case 14:
                    result.hashtags.add(ProtoAdapter.STRING.decode(reader));
                    break;
                case 15:
                    // The Boolean returned by BOOL is unboxed. If tag 15 is missing, playIcon
                    // stays false.
                    result.playIcon = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 16:
                    result.extstr = ProtoAdapter.STRING.decode(reader);
                    break;

                default:
                    reader.skip();
                    break;
            }

        }

        // Closes the message as endMessage does. The unknown-fields value it returns is discarded,
        // so only the mapped fields are kept.
        reader.endMessageAndGetUnknownFields(token);
        return result;
    }

    /**
     * Overwrites eleven properties of this instance with the values from slideInfo and returns
     * this, so a caller can write new ElementInfo().convertFromSlideInfo(slide). Properties that
     * are not copied, such as videos, slides, hashtags, siftList and playIcon, keep their earlier
     * values. Lists are assigned exactly as the SlideInfo getters return them, not merged into the
     * existing lists. A null slideInfo throws NullPointerException on the first getter call.
     */
    public ElementInfo convertFromSlideInfo(SlideInfo slideInfo) {
        setName(slideInfo.getName());
        setStyle(slideInfo.getStyle());
        setTitle(slideInfo.getTitle());
        setSubtitle(slideInfo.getSubTitle());
        setTips(slideInfo.getTips());
        setImages(slideInfo.getImages());
        setTheme(slideInfo.getTheme());
        setGoods(slideInfo.getGoods());
        setButtons(slideInfo.getButtons());
        // type is copied too, so after conversion getItemType's topic branch follows the slide's
        // type string.
        setType(slideInfo.getType());
        setExtstr(slideInfo.getExtstr());

        return this;
    }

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

    /**
     * Returns null until setMultipleSpuInfo has been called. The other list getters return their
     * initial empty list unless a setter has replaced it.
     */
    public ArrayList<MultipleSpuBean> getMultipleSpuInfo() {
        return multipleSpuInfo;
    }

    public String getName() {
        return name;
    }

    public NewProductInfo getNewProductInfo() {
        return newProductInfo;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public List<SiftListInfo> getSiftList() {
        return siftList;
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

    /**
     * The list setters replace the held reference, so passing null makes the matching getter
     * return null.
     */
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNewProductInfo(NewProductInfo newProductInfo) {
        this.newProductInfo = newProductInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setSiftList(List<SiftListInfo> siftList) {
        this.siftList = siftList;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

    public void setWeekInfo(WeekInfo weekInfo) {
        this.weekInfo = weekInfo;
    }

    @Override
    public String toString() {
        // Prints every field except multipleSpuInfo.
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
                ", shopInfo=" + shopInfo +
                ", siftList=" + siftList +
                ", newProductInfo=" + newProductInfo +
                '}';
    }


}
