/*
 * Builds a lookup table once, at class load, from each ImageFormat ordinal to a fixed case number
 * from 1 to 10. A switch can index this table by ordinal and still get stable labels if the enum's
 * order changes.
 */
package com.mi.global.bbslib.commonbiz.extentions;

public abstract class ImageFormatSwitchMap {
    public static final int[] $SwitchMap$com$mi$global$bbslib$commonbiz$extentions$ImageFormat;

    static {
        // The table is sized by the current constant count, and a slot that is not assigned below
        // stays 0, which matches no case.
        int[] is = new int[ImageFormat.values().length];
        // Each assignment has its own try, so a constant that is absent at run time leaves its
        // slot 0 instead of failing class initialization; for example, if PNG has ordinal 1, index
        // 1 holds 2.
        try {
            is[ImageFormat.JPEG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageFormat.PNG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageFormat.GIF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageFormat.BMP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageFormat.WEBP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageFormat.TIFF.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageFormat.TIFF_BE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageFormat.ICO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageFormat.HEIC.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageFormat.UNKNOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mi$global$bbslib$commonbiz$extentions$ImageFormat = is;
    }
}
