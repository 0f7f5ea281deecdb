/*
 * Holds the content of one slide: text fields, a style number, repeated images, goods, buttons and
 * hashtags, and an extstr string holding JSON. The protobuf decode walks the message tag by tag
 * and hands the nested images, goods and buttons to their own decode methods on the same reader.
 * getTitleAlt reads a value out of extstr each time it is called and does not store it.
 */
package com.xiaomi.elementcell.bean;

import java.io.IOException;

import android.text.TextUtils;
import okio.Buffer;


import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SlideInfo implements Serializable {
    /**
     * The list fields start empty so decode can append repeated entries without null checks; the
     * setters replace them with the caller's list.
     */
    private List<ButtonInfo> buttons = new ArrayList();
    private List<GoodsInfo> goods = new ArrayList();
    /**
     * Gson reads and writes this field under the key subtitle, while the accessors are spelled
     * getSubTitle and setSubTitle.
     */
    @SerializedName("subtitle")
    private String subtitle;
    private String title;
    private String type;
    private String extstr;
    private String gotoUrl;
    private List<ImageInfo> images = new ArrayList();
    private String imgUrlM;
    private String theme;
    private String name;
    private int style;
    private String tips;
    private String imgUrlPc;
    private List<String> hashtags = new ArrayList();
    /**
     * Not touched by decode; only setGaPosition changes it from 0.
     */
    private int gaPosition;

    public SlideInfo() {
    }

    /**
     * Wraps the bytes in an okio Buffer so the reader-based decode can parse them as one top-level
     * message.
     */
    public static SlideInfo decode(byte[] byteArray) throws IOException {
        return decode(new ProtoReader(new Buffer().write(byteArray)));
    }

    /**
     * Shared helper for the string-typed tags in decode.
     */
    public static String decodeString(ProtoReader reader) throws IOException {
        return ProtoAdapter.STRING.decode(reader);
    }

    public List<ButtonInfo> getButtons() {
        return this.buttons;
    }

    public String getExtstr() {
        return this.extstr;
    }

    public int getGaPosition() {
        return this.gaPosition;
    }

    public List<GoodsInfo> getGoods() {
        return this.goods;
    }

    public String getGotoUrl() {
        return this.gotoUrl;
    }

    public List<ImageInfo> getImages() {
        return this.images;
    }

    public String getImgUrlM() {
        return this.imgUrlM;
    }

    public String getImgUrlPc() {
        return this.imgUrlPc;
    }

    public String getName() {
        return this.name;
    }

    public int getStyle() {
        return this.style;
    }

    public String getSubTitle() {
        return this.subtitle;
    }

    public String getTheme() {
        return this.theme;
    }

    public String getTips() {
        return this.tips;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Parses extstr as a JSON object on every call and returns its titleAlt value, or an empty
     * string when that key is absent. If extstr is null or not a JSON object, the exception is
     * caught, logged, and an empty string is returned. Example: extstr {"titleAlt":"Sale"} returns
     * Sale.
     */
    public String getTitleAlt() {
        try {
            return new JSONObject(this.extstr).optString("titleAlt");
        } catch (Exception e) {
            LogUtil.e("SlideInfo", "format err");
            return "";
        }
    }

    public String getType() {
        return this.type;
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

    public void setSubTitle(String subtitle) {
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

    /**
     * Omits type, hashtags and gaPosition, so two slides that differ only in those fields print
     * the same.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SlideInfo{title='");
        sb.append(this.title);
        sb.append("', subTitle='");
        sb.append(this.subtitle);
        sb.append("', gotoUrl='");
        sb.append(this.gotoUrl);
        sb.append("', imgUrlPc='");
        sb.append(this.imgUrlPc);
        sb.append("', imgUrlM='");
        sb.append(this.imgUrlM);
        sb.append("', name='");
        sb.append(this.name);
        sb.append("', style=");
        sb.append(this.style);
        sb.append(", tips='");
        sb.append(this.tips);
        sb.append("', theme='");
        sb.append(this.theme);
        sb.append("', goods=");
        sb.append(this.goods);
        sb.append(", buttons=");
        sb.append(this.buttons);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", extstr=");
        return sb.append(this.extstr).append('}').toString();
    }

    public SlideInfo(String title, String subtitle, String gotoUrl, String imgUrlPc, String imgUrlM) {
        this.title = title;
        this.subtitle = subtitle;
        this.gotoUrl = gotoUrl;
        this.imgUrlPc = imgUrlPc;
        this.imgUrlM = imgUrlM;
    }

    /**
     * Loops until nextTag returns -1, then ends the message with the beginMessage token and
     * returns. Scalar tags overwrite, so the last occurrence wins, while tags 6, 8 and 9 each
     * append one nested entry. Any tag not handled below is skipped to keep the reader aligned.
     * gotoUrl, imgUrlPc, imgUrlM and gaPosition are never set here.
     */
    public static SlideInfo decode(ProtoReader reader) throws IOException {
        SlideInfo slideInfo = new SlideInfo();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(token);
                return slideInfo;
            } else if (nextTag != 11) {
                if (nextTag != 14) {
                    if (nextTag != 16) {
                        switch (nextTag) {
                            case 1:
                                slideInfo.name = decodeString(reader);
                                break;
                            case 2:
                                // INT32 decodes to a boxed Integer, which is unboxed here into the
                                // primitive field.
                                slideInfo.style = ProtoAdapter.INT32.decode(reader).intValue();
                                break;
                            case 3:
                                slideInfo.title = decodeString(reader);
                                break;
                            case 4:
                                slideInfo.subtitle = decodeString(reader);
                                break;
                            case 5:
                                slideInfo.tips = decodeString(reader);
                                break;
                            case 6:
                                // Each nested decode reads its own length-delimited sub-message
                                // from the shared reader before control returns to this loop.
                                slideInfo.images.add(ImageInfo.decode(reader));
                                break;
                            case 7:
                                slideInfo.theme = decodeString(reader);
                                break;
                            case 8:
                                slideInfo.goods.add(GoodsInfo.decode(reader));
                                break;
                            case 9:
                                slideInfo.buttons.add(ButtonInfo.decode(reader));
                                break;
                            default:
                                // Tags that reach this point outside 1 to 9, for example 10, 12,
                                // 13 or 15, are discarded.
                                reader.skip();
                                break;
                        }
                    } else {
                        // Stored as a raw string; getTitleAlt parses it later.
                        slideInfo.extstr = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    // Tag 14 repeats, one hashtag per occurrence, and empty strings are dropped:
                    // hashtags a, empty and b yield a list of two.
                    String hashtag = decodeString(reader);
                    if (!TextUtils.isEmpty(hashtag)) {
                        slideInfo.hashtags.add(hashtag);
                    }
                }
            } else {
                slideInfo.type = decodeString(reader);
            }
        }
    }
}
