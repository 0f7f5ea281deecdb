package com.mi.global.shopcomponents.newmodel.sdk.user;

import annotation.FieldName;

import java.util.ArrayList;

/**
 * Badge counts for the user center; any count missing from the response reads as 0.
 */
public class UserCountData {

    @FieldName("unread")
    public int unread;

    @FieldName("cart_count")
    public int cartCount;

    @FieldName("not_used_coupon_count")
    public int not_used_coupon_count;

    @FieldName("not_pay_order_count")
    public int not_pay_order_count=0;

    @FieldName("not_comment_item_count")
    public int not_comment_item_count;

    @FieldName("ship_count")
    public int ship_count;

    @FieldName("returns_count")
    public int returns_count;
    @FieldName("loyaltyInfo")
    public LoyaltyInfo loyaltyInfo;

    /**
     * Starts empty so a response without groups still gives an iterable list.
     */
    @FieldName("userCenterInfo")
    public ArrayList<UserCenterInfo> userCenterInfo =new ArrayList<>();


}
