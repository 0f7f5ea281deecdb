/*
 * Immutable record of a title, a page number and a category, each fixed once by the constructor
 * and read back through getters.
 */
package com.xiaomi.elementcell.bean.flow;

public class FlowEventBean {
    private final String category;
    private final int page;
    private final String title;

    /**
     * Arguments come in the order title, page, category, not in field order, so swapping the two
     * strings at a call site compiles but stores them in the wrong fields.
     */
    public FlowEventBean(String title, int page, String category) {
        this.title = title;
        this.page = page;
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    public int getPage() {
        return this.page;
    }

    public String getTitle() {
        return this.title;
    }
}
