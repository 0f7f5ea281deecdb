/*
 * Response wrapper for user info: BaseResult fields plus UserCountData under the key data.
 * security has no SerializedName, so Gson binds it by field name and it stays false when missing.
 */
package com.mi.global.shopcomponents.newmodel.sdk.user;

import com.mi.global.shop.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean extends BaseResult {

    @SerializedName("data")
    private UserCountData data;
    private boolean security;

    public UserCountData getData() {
        return data;
    }

    public void setData(UserCountData data) {
        this.data = data;
    }

    public boolean isSecurity() {
        return security;
    }

    public void setSecurity(boolean security) {
        this.security = security;
    }


}
