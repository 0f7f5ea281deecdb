/*
 * Response wrapper for new-product data: BaseResult fields plus a NewProductInfo payload, an
 * untyped common object and a security flag, each with plain accessors. data and security are
 * public, so they can also be set directly.
 */
package com.mi.global.shopcomponents.newmodel.storelayout;

import com.mi.global.shop.model.BaseResult;
import com.xiaomi.elementcell.bean.week.NewProductInfo;

public class NewProductBean extends BaseResult {

    private Object common;
    public NewProductInfo data;
    public boolean security;


    public void setCommon(Object common) {
        this.common = common;
    }

    public Object getCommon() {
        return common;
    }

    public NewProductInfo getData() {
        return data;
    }

    public void setData(NewProductInfo data) {
        this.data = data;
    }

    public boolean isSecurity() {
        return security;
    }

    public void setSecurity(boolean security) {
        this.security = security;
    }
}
