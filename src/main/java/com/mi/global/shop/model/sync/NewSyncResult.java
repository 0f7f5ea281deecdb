/*
 * A BaseResult whose "data" payload is a NewSyncData. data has no default, so it is null when the
 * key is missing.
 */
package com.mi.global.shop.model.sync;

import com.mi.global.shop.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class NewSyncResult extends BaseResult {
    @SerializedName("data")
    public NewSyncData data;
}
