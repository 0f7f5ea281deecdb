/*
 * Response wrapper that pairs the BaseResult fields with a NewSyncData payload read from the JSON
 * key data.
 */
package com.mi.global.shopcomponents.newmodel.sdk.sync;

import com.mi.global.shop.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class NewSyncResult extends BaseResult {
    @SerializedName("data")
    public NewSyncData data;


}
