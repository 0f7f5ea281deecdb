/*
 * Describes one entry in a user-center item list as read by Gson; annotated fields map to the
 * snake_case JSON keys shown. icon, iconDesc, title, tips and url keep an empty-string default
 * when their key is missing, while pcUrl, classValue and className stay null.
 */
package com.mi.global.shopcomponents.newmodel.sdk.user;

import com.google.gson.annotations.SerializedName;

public class ItemInfo {
    /**
     * id and content have no SerializedName, so Gson matches them by their field names.
     */
    public String id;
    public String content;
    @SerializedName("login")
    public boolean login;
    @SerializedName("sequence")
    public int sequence;

    @SerializedName("type")
    public int type;

    @SerializedName("class_value")
    public String classValue;

    @SerializedName("class_name")
    public String className;
    /**
     * 图标
     */
    @SerializedName("icon")
    public String icon = "";
    /**
     * 图标描述
     */
    @SerializedName("icon_desc")
    public String iconDesc = "";
    /**
     * pc跳转地址
     */
    @SerializedName("pc_url")
    public String pcUrl;

    @SerializedName("title")
    public String title="";

    @SerializedName("tips")
    public String tips="";

    @SerializedName("url")
    public String url = "";

}
