/*
 * Groups product items into three public lists: current month, filter and past. The lists can be
 * read directly or through getters, and no setters exist.
 */
package com.xiaomi.elementcell.bean.week;

import java.util.List;

public class NewProductInfo {
    public List<NewProductItemInfo> current_month;
    public List<NewProductItemInfo> filterList;
    public List<NewProductItemInfo> past;

    public List<NewProductItemInfo> getCurrent_month() {
        return this.current_month;
    }

    public List<NewProductItemInfo> getFilterList() {
        return this.filterList;
    }

    public List<NewProductItemInfo> getPast() {
        return this.past;
    }
}
