package com.mi.global.bbslib.discover.ui;

/**
 * Pages whose lists report no item exposure: the home feed's pages (as the discover list adapter
 * leaves them out).
 */
public final class ExposurePages {
    private ExposurePages() {
    }

    public static boolean isExcluded(String page) {
        return page != null && page.startsWith("home");
    }
}
