package com.mi.global.shop.model.activity;

import com.mi.global.shop.model.BaseResult;

import json.JsonName;

/**
 * data may be null when the response lacks it.
 */
public class HomeFlashSaleFollowResult extends BaseResult {
    @JsonName("data")
    public FlashSaleFollowData data;

    /**
     * Non-static inner class, so an instance needs an enclosing result object.
     */
    public class FlashSaleFollowData {
        @JsonName("removed")
        public boolean removed;

        @JsonName("followed")
        public boolean followed;
    }
}
