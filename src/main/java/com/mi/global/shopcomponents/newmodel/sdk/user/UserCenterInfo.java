package com.mi.global.shopcomponents.newmodel.sdk.user;

import annotation.FieldName;

import java.util.ArrayList;
import java.util.List;

/**
 * A user-center group and its entries; the item list starts empty, never null.
 */
public class UserCenterInfo {

    @FieldName("groupInfo")
    public GroupInfo groupInfo;

    @FieldName("itemInfo")
    public List<ItemInfo> itemInfo = new ArrayList<ItemInfo>();

}
