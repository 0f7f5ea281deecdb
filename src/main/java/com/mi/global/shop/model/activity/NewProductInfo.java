/*
 * Groups new-product items into three lists, past, current_month and filterList; none has a
 * default, so each getter returns null until the field is assigned.
 */
package com.mi.global.shop.model.activity;

import java.util.List;

public class NewProductInfo {
    public List<NewProductItemInfo> past;
    public List<NewProductItemInfo> current_month;
    public List<NewProductItemInfo> filterList;

    public List<NewProductItemInfo> getCurrent_month() {
        return current_month;
    }

    public List<NewProductItemInfo> getFilterList() {
        return filterList;
    }

    public List<NewProductItemInfo> getPast() {
        return past;
    }
}
