/*
 * Gson model of loyalty data: an integer score, a description, two icon strings and a flag for
 * double-score support, each read from the matching JSON key.
 */
package com.mi.global.shop.model.home.user;

import com.google.gson.annotations.SerializedName;

public class LoyaltyInfo {
    @SerializedName("score")
    public int score;
    @SerializedName("desc")
    public String desc;
    @SerializedName("micon")
    public String micon;
    @SerializedName("pcicon")
    public String pcicon;
    @SerializedName("is_support_double_score")
    public boolean is_support_double_score;
}
