package com.mi.global.shop.model.category;

/**
 * An extra link under a category (e.g. "more accessories"): its name, shown text, icon and target
 * page.
 */
public class AddonURL {
    public String name;
    public String text;
    public String icon;
    public String gotoUrl;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }
}
