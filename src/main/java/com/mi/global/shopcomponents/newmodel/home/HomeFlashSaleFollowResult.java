package com.mi.global.shopcomponents.newmodel.home;

import com.mi.global.shop.model.BaseResult;

import annotation.FieldName;

/**
 * Response model for following a flash sale; the two flags arrive under "data".
 */
public class HomeFlashSaleFollowResult extends BaseResult {
    @FieldName("data")
    public FlashSaleFollowData data;

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing result object.
     */
    public class FlashSaleFollowData {
        @FieldName("removed")
        public boolean removed;
        @FieldName("followed")
        public boolean followed;
    }
}
