/*
 * Page content as one Serializable object: a PageInfo plus the ordered Layouts rows shown on the
 * page. Serializing it also serializes every PageInfo, Layouts and element it holds.
 */
package com.mi.global.shop.model.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComponentInfo implements Serializable {

    private PageInfo pageInfo;

    private List<Layouts> layouts = new ArrayList<>();

    public ComponentInfo() {
    }

    /**
     * Stores the given list itself, so a null argument replaces the default empty list.
     */
    public ComponentInfo(PageInfo pageInfo, List<Layouts> layouts) {
        this.pageInfo = pageInfo;
        this.layouts = layouts;
    }

    public List<Layouts> getLayouts() {
        return layouts;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setLayouts(List<Layouts> layouts) {
        this.layouts = layouts;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

}
