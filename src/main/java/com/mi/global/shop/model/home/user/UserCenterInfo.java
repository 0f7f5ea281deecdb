/*
 * Gson model that pairs one GroupInfo header with its list of ItemInfo entries. The list starts
 * empty, so it is non-null even when the key is missing.
 */
package com.mi.global.shop.model.home.user;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserCenterInfo {
    @SerializedName("groupInfo")
    public GroupInfo groupInfo;
    @SerializedName("itemInfo")
    public List<ItemInfo> itemInfo = new ArrayList<>();
}
