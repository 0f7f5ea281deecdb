/*
 * Builds, once at class load, a table from each PostContentType ordinal to a small case number. A
 * switch on the enum can then use plain ints: PIC maps to 1, LINK to 2, VIDEO to 3 and NONE to 4.
 */
package com.mi.global.bbslib.postdetail.ui;

import com.mi.global.bbslib.commonbiz.viewmodel.PostContentType;

public abstract class PostTypeMapping {
    public static final int[] $SwitchMap$com$mi$global$bbslib$commonbiz$viewmodel$PostMediaType;

    static {
        // The array is sized to the number of enum constants, so every ordinal has a slot;
        // unmapped constants stay 0.
        int[] switchMap = new int[PostContentType.values().length];
        // Each entry has its own try, so a missing constant only leaves its own slot at 0 and does
        // not stop the others from being filled.
        try {
            switchMap[PostContentType.PIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PostContentType.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PostContentType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PostContentType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mi$global$bbslib$commonbiz$viewmodel$PostMediaType = switchMap;
    }
}
