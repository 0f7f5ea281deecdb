/*
 * Supplies Integer pixel sizes to DpLazyHolder's Lazy fields: invoke converts the dp amount for
 * its classId with ViewExtensionsKt.dpToPx and boxes the result. A new value is computed on every
 * call, and the wrapping Lazy is what keeps one. Ids 0 to 28 have cases, and any other id,
 * including negatives, gets the default of 52dp.
 */
package com.mi.global.bbslib.commonbiz;

import com.mi.global.bbslib.commonbiz.extentions.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;

public final class DpValueProvider implements Function0 {
    public final int classId;

    public DpValueProvider(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Most ids run from 30dp to 51dp in order, with small sizes placed between them: 3 is
        // 17dp, 6 is 10dp, 12 is 4dp, 14 is 18dp, 18 is 11dp, 25 is 19dp and 26 is 5dp.
        // DpLazyHolder's dp4, for example, is case 12.
        switch (this.classId) {
            case 0:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(30.0f));
            case 1:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(31.0f));
            case 2:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(32.0f));
            case 3:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(17.0f));
            case 4:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(33.0f));
            case 5:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(34.0f));
            case 6:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(10.0f));
            case 7:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(35.0f));
            case 8:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(36.0f));
            case 9:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(37.0f));
            case 10:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(38.0f));
            case 11:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(39.0f));
            case 12:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(4.0f));
            case 13:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(40.0f));
            case 14:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(18.0f));
            case 15:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(41.0f));
            case 16:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(42.0f));
            case 17:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(43.0f));
            case 18:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(11.0f));
            case 19:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(44.0f));
            case 20:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(45.0f));
            case 21:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(46.0f));
            case 22:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(47.0f));
            case 23:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(48.0f));
            case 24:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(49.0f));
            case 25:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(19.0f));
            case 26:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(5.0f));
            case 27:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(50.0f));
            case 28:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(51.0f));
            // Reached by id 29 and by every id outside 0 to 28, so a mistyped id yields 52dp
            // instead of failing.
            default:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(52.0f));
        }
    }
}
