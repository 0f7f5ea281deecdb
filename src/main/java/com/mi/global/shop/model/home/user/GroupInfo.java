/*
 * Gson model of a group header: a name and a title, each read from the JSON key of the same name.
 */
package com.mi.global.shop.model.home.user;

import com.google.gson.annotations.SerializedName;

public class GroupInfo {
    @SerializedName("name")
    public String name;
    @SerializedName("title")
    public String title;
}
