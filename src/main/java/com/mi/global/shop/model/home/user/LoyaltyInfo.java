package com.mi.global.shop.model.home.user;

import q9.b_2;

/**
 * Loyalty points block; score reads 0 when the key is absent.
 */
public class LoyaltyInfo {
    @b_2("score")
    public int score;
    @b_2("desc")
    public String desc;
    @b_2("micon")
    public String micon;
    @b_2("pcicon")
    public String pcicon;
    @b_2("is_support_double_score")
    public boolean is_support_double_score;
}
