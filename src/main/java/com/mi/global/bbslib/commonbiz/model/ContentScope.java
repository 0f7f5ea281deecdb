/*
 * Two content scopes, OLD and DSA; getEntries hands out one EnumEntries list created once from
 * values().
 */
package com.mi.global.bbslib.commonbiz.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ContentScope {
    OLD,
    DSA;

    private static final EnumEntries<ContentScope> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContentScope> getEntries() {
        return $ENTRIES;
    }
}
