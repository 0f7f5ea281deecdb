package com.mi.global.shop.model.home.user;

import java.util.ArrayList;

import q9.b_2;

/**
 * Counters read 0 when their key is absent; the list starts empty, but loyaltyInfo has no default
 * and may be null.
 */
public class UserCountData {
    @b_2("not_pay_order_count")
    public int not_pay_order_count = 0;
    @b_2("returns_count")
    public int returns_count;
    @b_2("cart_count")
    public int cartCount;
    @b_2("ship_count")
    public int ship_count;
    @b_2("not_used_coupon_count")
    public int not_used_coupon_count;
    @b_2("not_comment_item_count")
    public int not_comment_item_count;
    @b_2("unread")
    public int unread;
    @b_2("userCenterInfo")
    public ArrayList<UserCenterInfo> userCenterInfo = new ArrayList<>();
    @b_2("loyaltyInfo")
    public LoyaltyInfo loyaltyInfo;
}
