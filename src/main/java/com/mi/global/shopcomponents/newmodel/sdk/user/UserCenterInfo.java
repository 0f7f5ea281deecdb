/*
 * One user-center group: a GroupInfo header plus its ItemInfo entries, with the list starting
 * empty when the key is missing.
 */
package com.mi.global.shopcomponents.newmodel.sdk.user;

import com.mi.global.shop.model.home.user.GroupInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserCenterInfo {

    @SerializedName("groupInfo")
    public GroupInfo groupInfo;

    @SerializedName("itemInfo")
    public List<ItemInfo> itemInfo = new ArrayList<ItemInfo>();

}
