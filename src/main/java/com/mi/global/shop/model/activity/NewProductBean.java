/*
 * Response model that adds a security flag, an untyped common value and a NewProductInfo data
 * object to BaseResult. Each of the three has both a getter and a setter.
 */
package com.mi.global.shop.model.activity;

import com.mi.global.shop.model.BaseResult;

public class NewProductBean extends BaseResult{
    public boolean security;
    private Object common;
    public NewProductInfo data;

    public Object getCommon() {
        return common;
    }

    public NewProductInfo getData() {
        return data;
    }

    public boolean isSecurity() {
        return security;
    }

    public void setCommon(Object common) {
        this.common = common;
    }

    public void setData(NewProductInfo data) {
        this.data = data;
    }

    public void setSecurity(boolean security) {
        this.security = security;
    }


}
