/*
 * Payload of the user info response, with counters for unread messages, cart items, unused
 * coupons, unpaid orders, uncommented items, shipments and returns. It also holds loyalty info and
 * the user-center groups. Each int counter reads 0 when its key is absent.
 */
package com.mi.global.shopcomponents.newmodel.sdk.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserCountData {

    @SerializedName("unread")
    public int unread;

    @SerializedName("cart_count")
    public int cartCount;

    @SerializedName("not_used_coupon_count")
    public int not_used_coupon_count;

    @SerializedName("not_pay_order_count")
    public int not_pay_order_count=0;

    @SerializedName("not_comment_item_count")
    public int not_comment_item_count;

    @SerializedName("ship_count")
    public int ship_count;

    @SerializedName("returns_count")
    public int returns_count;
    @SerializedName("loyaltyInfo")
    public LoyaltyInfo loyaltyInfo;

    @SerializedName("userCenterInfo")
    public ArrayList<UserCenterInfo> userCenterInfo =new ArrayList<>();


}
