package com.mi.global.shop.model.sync;

import com.mi.global.shop.model.BaseResult;

import q9.b_2;

/**
 * Data has no default and is null when the key is absent.
 */
public class NewSyncResult extends BaseResult {
    @b_2("data")
    public NewSyncData data;
}
