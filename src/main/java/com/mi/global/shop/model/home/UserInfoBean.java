package com.mi.global.shop.model.home;

import com.mi.global.shop.model.BaseResult;
import com.mi.global.shop.model.home.user.UserCountData;

import q9.JsonKey;

/**
 * Response wrapper around the user's count data.
 */
public class UserInfoBean extends BaseResult {
    public boolean   security;

    @JsonKey("data")
    public UserCountData data;
}
