/*
 * Response model whose data object carries two flags, removed and followed, alongside the errno
 * and errmsg from BaseResult.
 */
package com.mi.global.shop.model.activity;

import com.mi.global.shop.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class HomeFlashSaleFollowResult extends BaseResult {
    @SerializedName("data")
    public FlashSaleFollowData data;

    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * HomeFlashSaleFollowResult.
     */
    public class FlashSaleFollowData {
        @SerializedName("removed")
        public boolean removed;

        @SerializedName("followed")
        public boolean followed;
    }
}
