package com.mi.global.shop.model.home.user;

import q9.b_2;

/**
 * One user-center entry; the string fields default to empty so a missing key never leaves them
 * null, while content, id, className, classValue and pcUrl carry no default and can still be null.
 */
public class ItemInfo {
    @b_2("title")
    public String title = "";
    @b_2("tips")
    public String tips = "";
    @b_2("icon")
    public String icon = "";
    @b_2("icon_desc")
    public String iconDesc = "";
    /**
     * Has no annotation, so it is never filled from a key of its own.
     */
    public String content;
    @b_2("url")
    public String url = "";
    @b_2("class_name")
    public String className;
    @b_2("class_value")
    public String classValue;
    @b_2("login")
    public boolean login;
    public String id;
    @b_2("sequence")
    public int sequence;
    @b_2("type")
    public int type;
    @b_2("pc_url")
    public String pcUrl;


}
