package com.mi.global.bbs;

import com.mi.global.bbslib.commonbiz.db.AppDatabase;

/**
 * Sets the injected fields of a BBSApplication; the component calls it from injectBBSApplication.
 */
public final class BBSApplication_MembersInjector {
    private BBSApplication_MembersInjector() {
    }

    public static void injectDb(BBSApplication instance, AppDatabase db) {
        instance.db = db;
    }
}
