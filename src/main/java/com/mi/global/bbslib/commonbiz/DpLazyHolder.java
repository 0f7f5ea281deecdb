/*
 * Supplies pixel sizes converted from dp for the app's views, in two forms. The Lazy fields wrap
 * provider objects (DpValueProvider, DpSpacingProvider, DpOrServiceProvider) whose invoke picks a
 * dp amount by id and converts it with ViewExtensionsKt.dpToPx; Kotlin's lazy runs that once, on
 * the first getValue, and keeps the Integer. The plain int fields are converted eagerly when the
 * class initializes, so dpToPx must already work at that point. The getters unwrap a Lazy's
 * Integer through Number.
 */
package com.mi.global.bbslib.commonbiz;

import com.mi.global.bbslib.commonbiz.extentions.ViewExtensionsKt;

import kotlin.LazyKt;


import kotlin.Lazy;

public abstract class DpLazyHolder {
    /**
     * Each dpN field holds the pixel size of N dp: the static block pairs it with the provider id
     * whose branch converts N. For example, dp10 uses DpValueProvider(6), whose case 6 is
     * dpToPx(10). Only some fields have getters; for the rest, callers read the Lazy and cast its
     * value.
     */
    public static final Lazy dp10;
    public static final Lazy dp11;
    public static final Lazy dp12;
    public static final Lazy dp14;
    public static final Lazy dp15;
    public static final Lazy dp16;
    public static final Lazy dp18;
    public static final Lazy dp2;
    public static final Lazy dp20;
    public static final Lazy dp22;
    public static final Lazy dp24;
    /**
     * Built from DpValueProvider(26), which returns dpToPx(5). That is the same size as dp5, but
     * it sits in a separate Lazy, so it is converted and cached on its own.
     */
    public static final Lazy lazyValue26;
    /**
     * Uses DpValueProvider(29), which has no case of its own and falls to the default branch,
     * dpToPx(52).
     */
    public static final Lazy lazyValue29;
    public static final Lazy dp30;
    public static final Lazy dp34;
    public static final Lazy dp36;
    public static final Lazy dp4;
    public static final Lazy dp42;
    public static final Lazy dp5;
    public static final Lazy dp57;
    public static final Lazy dp6;
    public static final Lazy dp65;
    public static final Lazy dp7;
    public static final Lazy dp8;
    public static final Lazy dp80;
    public static final Lazy dp100;
    public static final Lazy dp123;
    public static final Lazy dp109;
    public static final Lazy dp145;
    public static final Lazy dp260;
    public static final Lazy dp279;
    /** Path view: how far the growth path dips below its middle line (20dp). */
    public static final Lazy<Integer> curveDepth;
    /** Form page sizes (event sign-up): page padding 16dp, bottom padding 30dp, space under a row
     * 20dp, comment box 145dp high and 10dp below the rows, join button 260x42dp 30dp below, title
     * bar 57dp without the status bar. */
    public static final int pagePadding = ViewExtensionsKt.dpToPx(16.0f);
    /**
     * Unlike the Lazy fields, these ints are computed as soon as DpLazyHolder initializes, in
     * textual order, before the static block runs.
     */
    public static final int pageBottomPadding = ViewExtensionsKt.dpToPx(30.0f);
    public static final int itemBottomMargin = ViewExtensionsKt.dpToPx(20.0f);
    public static final int commentBoxHeight = ViewExtensionsKt.dpToPx(145.0f);
    public static final int commentTopMargin = ViewExtensionsKt.dpToPx(10.0f);
    public static final int joinButtonWidth = ViewExtensionsKt.dpToPx(260.0f);
    public static final int joinButtonHeight = ViewExtensionsKt.dpToPx(42.0f);
    public static final int joinButtonTopMargin = ViewExtensionsKt.dpToPx(30.0f);
    public static final int titleBarHeight = ViewExtensionsKt.dpToPx(57.0f);
    /** Growth level card width when no screen width is known: 260dp (0.72 of a 360dp-wide screen). */
    public static final int defaultWidth = ViewExtensionsKt.dpToPx(260.0f);
    /** Status icon beside a text line (bootloader unlock status): 16dp square, 4dp from the text. */
    public static final int drawableSize = ViewExtensionsKt.dpToPx(16.0f);
    public static final int drawablePadding = ViewExtensionsKt.dpToPx(4.0f);

    static {
        LazyKt.lazy(new DpValueProvider(22));
        LazyKt.lazy(new DpValueProvider(24));
        // Ids belong to each provider: the same number means a different size in each table. Id 6,
        // for example, is 10dp in DpValueProvider, 2dp in DpSpacingProvider and 14dp in
        // DpOrServiceProvider.
        dp10 = LazyKt.lazy(new DpValueProvider(6));
        dp11 = LazyKt.lazy(new DpValueProvider(18));
        dp12 = LazyKt.lazy(new DpSpacingProvider(0));
        LazyKt.lazy(new DpSpacingProvider(12));
        LazyKt.lazy(new DpSpacingProvider(24));
        // DpOrServiceProvider returns Integers only for ids 0 to 17. Ids from 18 up return API
        // services or a Retrofit instance, and the Number casts in the getters would throw
        // ClassCastException on those, so only 0 to 17 suit these fields.
        dp14 = LazyKt.lazy(new DpOrServiceProvider(6));
        dp15 = LazyKt.lazy(new DpOrServiceProvider(14));
        dp16 = LazyKt.lazy(new DpOrServiceProvider(15));
        LazyKt.lazy(new DpValueProvider(3));
        dp18 = LazyKt.lazy(new DpValueProvider(14));
        LazyKt.lazy(new DpValueProvider(25));
        dp2 = LazyKt.lazy(new DpSpacingProvider(6));
        dp20 = LazyKt.lazy(new DpSpacingProvider(17));
        LazyKt.lazy(new DpSpacingProvider(28));
        dp22 = LazyKt.lazy(new DpOrServiceProvider(9));
        LazyKt.lazy(new DpOrServiceProvider(16));
        dp24 = LazyKt.lazy(new DpOrServiceProvider(17));
        LazyKt.lazy(new DpValueProvider(23));
        LazyKt.lazy(new DpValueProvider(25));
        // Named lazyValue because the value comes from another provider table than the dp fields; its
        // type is not asserted here.
        lazyValue26 = LazyKt.lazy(new DpValueProvider(26));
        LazyKt.lazy(new DpValueProvider(27));
        LazyKt.lazy(new DpValueProvider(28));
        lazyValue29 = LazyKt.lazy(new DpValueProvider(29));
        dp30 = LazyKt.lazy(new DpValueProvider(0));
        LazyKt.lazy(new DpValueProvider(1));
        LazyKt.lazy(new DpValueProvider(2));
        LazyKt.lazy(new DpValueProvider(4));
        dp34 = LazyKt.lazy(new DpValueProvider(5));
        LazyKt.lazy(new DpValueProvider(7));
        dp36 = LazyKt.lazy(new DpValueProvider(8));
        LazyKt.lazy(new DpValueProvider(9));
        LazyKt.lazy(new DpValueProvider(10));
        LazyKt.lazy(new DpValueProvider(11));
        // dp4 feeds lineWidth as well as getDp4, so both read one cached conversion.
        dp4 = LazyKt.lazy(new DpValueProvider(12));
        LazyKt.lazy(new DpValueProvider(13));
        LazyKt.lazy(new DpValueProvider(15));
        dp42 = LazyKt.lazy(new DpValueProvider(16));
        LazyKt.lazy(new DpValueProvider(17));
        LazyKt.lazy(new DpValueProvider(19));
        LazyKt.lazy(new DpValueProvider(20));
        LazyKt.lazy(new DpValueProvider(21));
        LazyKt.lazy(new DpValueProvider(22));
        LazyKt.lazy(new DpValueProvider(23));
        LazyKt.lazy(new DpValueProvider(24));
        dp5 = LazyKt.lazy(new DpValueProvider(26));
        LazyKt.lazy(new DpValueProvider(27));
        LazyKt.lazy(new DpValueProvider(28));
        LazyKt.lazy(new DpValueProvider(29));
        LazyKt.lazy(new DpSpacingProvider(1));
        LazyKt.lazy(new DpSpacingProvider(2));
        LazyKt.lazy(new DpSpacingProvider(3));
        LazyKt.lazy(new DpSpacingProvider(4));
        dp57 = LazyKt.lazy(new DpSpacingProvider(5));
        LazyKt.lazy(new DpSpacingProvider(7));
        LazyKt.lazy(new DpSpacingProvider(8));
        dp6 = LazyKt.lazy(new DpSpacingProvider(9));
        LazyKt.lazy(new DpSpacingProvider(10));
        LazyKt.lazy(new DpSpacingProvider(11));
        LazyKt.lazy(new DpSpacingProvider(13));
        LazyKt.lazy(new DpSpacingProvider(14));
        LazyKt.lazy(new DpSpacingProvider(15));
        dp65 = LazyKt.lazy(new DpSpacingProvider(16));
        LazyKt.lazy(new DpSpacingProvider(18));
        LazyKt.lazy(new DpSpacingProvider(19));
        LazyKt.lazy(new DpSpacingProvider(20));
        LazyKt.lazy(new DpSpacingProvider(21));
        dp7 = LazyKt.lazy(new DpSpacingProvider(22));
        dp8 = LazyKt.lazy(new DpSpacingProvider(23));
        LazyKt.lazy(new DpSpacingProvider(25));
        dp80 = LazyKt.lazy(new DpSpacingProvider(26));
        LazyKt.lazy(new DpSpacingProvider(27));
        LazyKt.lazy(new DpSpacingProvider(29));
        LazyKt.lazy(new DpOrServiceProvider(0));
        dp100 = LazyKt.lazy(new DpOrServiceProvider(1));
        dp123 = LazyKt.lazy(new DpOrServiceProvider(2));
        LazyKt.lazy(new DpOrServiceProvider(3));
        dp109 = LazyKt.lazy(new DpOrServiceProvider(4));
        LazyKt.lazy(new DpOrServiceProvider(5));
        dp145 = LazyKt.lazy(new DpOrServiceProvider(7));
        LazyKt.lazy(new DpOrServiceProvider(8));
        LazyKt.lazy(new DpOrServiceProvider(10));
        dp260 = LazyKt.lazy(new DpOrServiceProvider(11));
        LazyKt.lazy(new DpOrServiceProvider(12));
        dp279 = LazyKt.lazy(new DpOrServiceProvider(13));
        // curveDepth is the dp20 Lazy object itself, so reading either converts 20dp once and both
        // return the same cached Integer.
        curveDepth = dp20;
    }

    public static int getDp10() {
        // The first call on any thread triggers the conversion; Kotlin's default lazy synchronizes
        // that first computation, so it runs only once.
        return ((Number) dp10.getValue()).intValue();
    }

    public static int getDp11() {
        return ((Number) dp11.getValue()).intValue();
    }

    public static int getDp12() {
        return ((Number) dp12.getValue()).intValue();
    }

    public static int getDp14() {
        return ((Number) dp14.getValue()).intValue();
    }

    public static int getDp15() {
        return ((Number) dp15.getValue()).intValue();
    }

    public static int getDp16() {
        return ((Number) dp16.getValue()).intValue();
    }

    public static int getDp2() {
        return ((Number) dp2.getValue()).intValue();
    }

    public static int getDp20() {
        // Shares its Lazy with curveDepth, so a read through either fills the cache for both.
        return ((Number) dp20.getValue()).intValue();
    }

    public static int getDp22() {
        return ((Number) dp22.getValue()).intValue();
    }

    public static int getDp4() {
        return ((Number) dp4.getValue()).intValue();
    }

    public static int getDp5() {
        return ((Number) dp5.getValue()).intValue();
    }

    public static int getDp6() {
        return ((Number) dp6.getValue()).intValue();
    }

    public static int getDp65() {
        return ((Number) dp65.getValue()).intValue();
    }

    public static int getDp8() {
        return ((Number) dp8.getValue()).intValue();
    }

    /** Path view: how far in from each side the growth path starts and ends (30dp). */
    public static int pathInset() {
        // Reads the Lazy built from case 0 of DpValueProvider.
        return ((Number) dp30.getValue()).intValue();
    }

    /** Path view: the stroke width of the growth path (4dp). */
    public static float lineWidth() {
        // floatValue of a pixel count that is already whole, so the stroke width never has a
        // fractional pixel.
        return ((Number) dp4.getValue()).floatValue();
    }

    /** Icon beside a text line (the photo wall's tips): 16dp square, as {@link #drawableSize}. */
    public static int iconSize() {
        // Returns the same eagerly computed final int, so the icon size and drawableSize always
        // match.
        return drawableSize;
    }
}
