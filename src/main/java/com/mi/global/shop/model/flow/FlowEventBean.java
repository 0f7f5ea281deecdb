/*
 * Immutable event value: title, page number and category are fixed in the constructor and only
 * read back through getters.
 */
package com.mi.global.shop.model.flow;

public class FlowEventBean {
    private final String title;
    private final int    page;
    private final String category;

    public FlowEventBean(String title, int page, String category) {
        this.title = title;
        this.page = page;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public int getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }
}
