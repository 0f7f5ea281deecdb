/*
 * Identifies a page by id, tree id, name, type and path.
 */
package com.mi.global.shop.model.home;

import java.io.Serializable;

public class PageInfo implements Serializable {

    private long pageId;
    private long treeId;
    private String name;
    private int type;
    private String path;

    public PageInfo() {
    }

    /**
     * pageId and treeId are stored as long but arrive here as int; widening never changes the
     * value, so ids set through this constructor or the setters stay within int range.
     */
    public PageInfo(int pageId, int treeId, String name, int type, String path) {
        this.pageId = pageId;
        this.treeId = treeId;
        this.name = name;
        this.type = type;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public long getPageId() {
        return pageId;
    }

    public String getPath() {
        return path;
    }

    public long getTreeId() {
        return treeId;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts int though getPageId returns long, e.g. 42 comes back as 42L.
     */
    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public void setType(int type) {
        this.type = type;
    }

}
