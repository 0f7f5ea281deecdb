/*
 * One page of goods-flow elements with its type, category, page number and page size. Of these,
 * the shown methods can change only category; items has no default, so getItems returns null until
 * the list is filled.
 */
package com.mi.global.shop.model.flow;

import com.mi.global.shop.model.home.element.ElementInfo;

import java.util.List;

public class GoodsFlowData {
    private String            type;
    private String            category;
    private int               page;
    private int               pageSize;
    private List<ElementInfo> items;

    public String getCategory() {
        return category;
    }

    public List<ElementInfo> getItems() {
        return items;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
