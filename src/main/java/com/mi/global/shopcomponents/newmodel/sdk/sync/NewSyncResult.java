package com.mi.global.shopcomponents.newmodel.sdk.sync;

import com.mi.global.shop.model.BaseResult;

import annotation.FieldName;

/**
 * Wraps the sync payload under "data"; the field stays null when the response has none.
 */
public class NewSyncResult extends BaseResult {
    @FieldName("data")
    public NewSyncData data;


}
