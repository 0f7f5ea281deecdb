/*
 * Gson model of a user's count summary, with counts for orders, returns, cart, shipping, coupons,
 * comments and unread items, plus user-center sections and loyalty info.
 */
package com.mi.global.shop.model.home.user;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class UserCountData {
    @SerializedName("not_pay_order_count")
    public int not_pay_order_count = 0;
    @SerializedName("returns_count")
    public int returns_count;
    @SerializedName("cart_count")
    public int cartCount;
    @SerializedName("ship_count")
    public int ship_count;
    @SerializedName("not_used_coupon_count")
    public int not_used_coupon_count;
    @SerializedName("not_comment_item_count")
    public int not_comment_item_count;
    @SerializedName("unread")
    public int unread;
    @SerializedName("userCenterInfo")
    public ArrayList<UserCenterInfo> userCenterInfo = new ArrayList<>();
    @SerializedName("loyaltyInfo")
    public LoyaltyInfo loyaltyInfo;
}
