/*
 * Gson model for a flash-sale follow response: the shared BaseResult fields plus a data object
 * carrying the removed and followed flags.
 */
package com.mi.global.shopcomponents.newmodel.home;

import com.mi.global.shop.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class HomeFlashSaleFollowResult extends BaseResult {
    @SerializedName("data")
    public FlashSaleFollowData data;

    public class FlashSaleFollowData {
        @SerializedName("removed")
        public boolean removed;
        @SerializedName("followed")
        public boolean followed;
    }
}
