/*
 * Maps an integer id to a pixel size, as an Integer, for use as a Kotlin lazy initializer. Each
 * invoke runs ViewExtensionsKt.dpToPx on the dp amount for its classId and returns a new boxed
 * value; DpLazyHolder wraps instances in LazyKt.lazy, so each conversion happens once. Ids 0 to 28
 * have their own cases, and any other id, negative ones too, falls to the default of 93dp.
 */
package com.mi.global.bbslib.commonbiz;

import com.mi.global.bbslib.commonbiz.extentions.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;

public final class DpSpacingProvider implements Function0 {
    public final int classId;

    public DpSpacingProvider(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids are not in dp order. Most cases from 1 up step through 53dp to 69dp and on to 80 and
        // 90dp, with small sizes placed between them: 0 is 12dp, 6 is 2dp, 9 is 6dp, 17 is 20dp,
        // 22 and 23 are 7dp and 8dp, and 25 is 9dp.
        switch (this.classId) {
            case 0:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(12.0f));
            case 1:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(53.0f));
            case 2:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(54.0f));
            case 3:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(55.0f));
            case 4:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(56.0f));
            case 5:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(57.0f));
            case 6:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(2.0f));
            case 7:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(58.0f));
            case 8:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(59.0f));
            case 9:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(6.0f));
            case 10:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(60.0f));
            case 11:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(61.0f));
            case 12:
                // This is the only fractional amount, 12.5dp; the whole pixel count it becomes
                // depends on how dpToPx rounds.
                return Integer.valueOf(ViewExtensionsKt.dpToPx(12.5f));
            case 13:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(62.0f));
            case 14:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(63.0f));
            case 15:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(64.0f));
            case 16:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(65.0f));
            case 17:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(20.0f));
            case 18:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(66.0f));
            case 19:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(67.0f));
            case 20:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(68.0f));
            case 21:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(69.0f));
            case 22:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(7.0f));
            case 23:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(8.0f));
            case 24:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(13.0f));
            case 25:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(9.0f));
            case 26:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(80.0f));
            case 27:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(90.0f));
            case 28:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(21.0f));
            default:
                return Integer.valueOf(ViewExtensionsKt.dpToPx(93.0f));
        }
    }
}
