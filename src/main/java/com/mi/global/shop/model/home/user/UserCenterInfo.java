package com.mi.global.shop.model.home.user;

import java.util.ArrayList;
import java.util.List;

import q9.b_2;

/**
 * Items default to an empty list, so callers may iterate without a null check unless the payload
 * sends an explicit null.
 */
public class UserCenterInfo {
    @b_2("groupInfo")
    public GroupInfo groupInfo;
    @b_2("itemInfo")
    public List<ItemInfo> itemInfo = new ArrayList<>();
}
