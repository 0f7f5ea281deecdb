/*
 * Response model that adds a security flag and a GoodsFlowData payload to BaseResult; this class
 * gives them getters but no setters.
 */
package com.mi.global.shop.model.activity;

import com.mi.global.shop.model.BaseResult;
import com.xiaomi.elementcell.bean.flow.GoodsFlowData;

public class GoodsFlowResult extends BaseResult {
    private boolean security;
    private GoodsFlowData data;


    public GoodsFlowData getData() {
        return data;
    }

    public boolean isSecurity() {
        return security;
    }

}
