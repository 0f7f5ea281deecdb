/*
 * Holds one page of element items together with its page number, page size, type and category.
 */
package com.xiaomi.elementcell.bean.flow;

import com.xiaomi.elementcell.bean.ElementInfo;

import java.util.List;

public class GoodsFlowData {
    private String category;
    private List<ElementInfo> items;
    private int page;
    private int pageSize;
    private String type;

    public String getCategory() {
        return this.category;
    }

    public List<ElementInfo> getItems() {
        return this.items;
    }

    public int getPage() {
        return this.page;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getType() {
        return this.type;
    }

    /**
     * This is the only setter, so the items, page, pageSize and type fields keep their defaults
     * (null for references, 0 for the ints) unless something outside this class fills them.
     */
    public void setCategory(String category) {
        this.category = category;
    }
}
