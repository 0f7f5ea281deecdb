package com.mi.global.shopcomponents.newmodel.sdk.user;

import annotation.FieldName;

/**
 * One entry in a user-center group; text fields default to empty strings so a missing value is
 * never null.
 */
public class ItemInfo {
    public String id;
    public String content;
    @FieldName("login")
    public boolean login;
    /**
     * Position of the entry; a missing value reads as 0.
     */
    @FieldName("sequence")
    public int sequence;

    /**
     * A missing type reads as 0, so 0 cannot be told apart from an absent field.
     */
    @FieldName("type")
    public int type;

    @FieldName("class_value")
    public String classValue;

    @FieldName("class_name")
    public String className;
    /**
     * 图标
     */
    @FieldName("icon")
    public String icon = "";
    /**
     * 图标描述
     */
    @FieldName("icon_desc")
    public String iconDesc = "";
    /**
     * pc跳转地址
     */
    @FieldName("pc_url")
    public String pcUrl;

    @FieldName("title")
    public String title="";

    @FieldName("tips")
    public String tips="";

    @FieldName("url")
    public String url = "";

}
