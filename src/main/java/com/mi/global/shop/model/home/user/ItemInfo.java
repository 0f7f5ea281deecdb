/*
 * Gson model of one user-center entry, holding display text, icons, links, class details, a login
 * flag, and ordering and type numbers.
 */
package com.mi.global.shop.model.home.user;

import com.google.gson.annotations.SerializedName;

public class ItemInfo {
    @SerializedName("title")
    public String title = "";
    @SerializedName("tips")
    public String tips = "";
    @SerializedName("icon")
    public String icon = "";
    @SerializedName("icon_desc")
    public String iconDesc = "";
    public String content;
    @SerializedName("url")
    public String url = "";
    @SerializedName("class_name")
    public String className;
    @SerializedName("class_value")
    public String classValue;
    @SerializedName("login")
    public boolean login;
    public String id;
    @SerializedName("sequence")
    public int sequence;
    @SerializedName("type")
    public int type;
    @SerializedName("pc_url")
    public String pcUrl;


}
