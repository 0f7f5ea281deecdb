/*
 * Response wrapper carrying a security flag and the user's UserCountData from the JSON key data.
 */
package com.mi.global.shop.model.home;

import com.mi.global.shop.model.BaseResult;
import com.mi.global.shop.model.home.user.UserCountData;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean extends BaseResult {
    public boolean   security;

    @SerializedName("data")
    public UserCountData data;
}
