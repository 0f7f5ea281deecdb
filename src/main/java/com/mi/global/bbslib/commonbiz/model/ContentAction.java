/*
 * Four content actions, with BOTH as its own constant; getEntries returns one shared list built
 * once from values().
 */
package com.mi.global.bbslib.commonbiz.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ContentAction {
    DELETE,
    REPORT,
    MESSAGE,
    BOTH;

    private static final EnumEntries<ContentAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContentAction> getEntries() {
        return $ENTRIES;
    }
}
