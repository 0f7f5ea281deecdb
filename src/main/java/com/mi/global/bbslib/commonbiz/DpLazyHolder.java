package com.mi.global.bbslib.commonbiz;

import com.google.android.gms.internal.mlkit_code_scanner.y7_2;

import dimens.DpProvider;

import zi.Lazy;

/**
 * Lazily computed pixel sizes named by their dp value, each converted on first read and then
 * cached.
 */
public abstract class DpLazyHolder {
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
    public static final Lazy lazyValue26;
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

    static {
        // Lazies created without a field are built but never reachable, so their providers never
        // run.
        y7_2.c(new DpProvider(22));
        y7_2.c(new DpProvider(24));
        dp10 = y7_2.c(new DpValueProvider(6));
        dp11 = y7_2.c(new DpValueProvider(18));
        dp12 = y7_2.c(new DpSpacingProvider(0));
        y7_2.c(new DpSpacingProvider(12));
        y7_2.c(new DpSpacingProvider(24));
        // The provider id does not equal the dp value: DpOrServiceProvider(6) is 14dp. Check the
        // provider tables before changing an id.
        dp14 = y7_2.c(new DpOrServiceProvider(6));
        dp15 = y7_2.c(new DpOrServiceProvider(14));
        dp16 = y7_2.c(new DpOrServiceProvider(15));
        y7_2.c(new DpValueProvider(3));
        dp18 = y7_2.c(new DpValueProvider(14));
        y7_2.c(new DpValueProvider(25));
        dp2 = y7_2.c(new DpSpacingProvider(6));
        dp20 = y7_2.c(new DpSpacingProvider(17));
        y7_2.c(new DpSpacingProvider(28));
        dp22 = y7_2.c(new DpOrServiceProvider(9));
        y7_2.c(new DpOrServiceProvider(16));
        dp24 = y7_2.c(new DpOrServiceProvider(17));
        y7_2.c(new DpProvider(23));
        y7_2.c(new DpProvider(25));
        // Named lazyValue because the value comes from DpProvider, whose table is elsewhere; its
        // type is not asserted here.
        lazyValue26 = y7_2.c(new DpProvider(26));
        y7_2.c(new DpProvider(27));
        y7_2.c(new DpProvider(28));
        lazyValue29 = y7_2.c(new DpProvider(29));
        dp30 = y7_2.c(new DpValueProvider(0));
        y7_2.c(new DpValueProvider(1));
        y7_2.c(new DpValueProvider(2));
        y7_2.c(new DpValueProvider(4));
        dp34 = y7_2.c(new DpValueProvider(5));
        y7_2.c(new DpValueProvider(7));
        dp36 = y7_2.c(new DpValueProvider(8));
        y7_2.c(new DpValueProvider(9));
        y7_2.c(new DpValueProvider(10));
        y7_2.c(new DpValueProvider(11));
        // DpValueProvider(12) gives 4dp, so the id and the value are unrelated.
        dp4 = y7_2.c(new DpValueProvider(12));
        y7_2.c(new DpValueProvider(13));
        y7_2.c(new DpValueProvider(15));
        dp42 = y7_2.c(new DpValueProvider(16));
        y7_2.c(new DpValueProvider(17));
        y7_2.c(new DpValueProvider(19));
        y7_2.c(new DpValueProvider(20));
        y7_2.c(new DpValueProvider(21));
        y7_2.c(new DpValueProvider(22));
        y7_2.c(new DpValueProvider(23));
        y7_2.c(new DpValueProvider(24));
        dp5 = y7_2.c(new DpValueProvider(26));
        y7_2.c(new DpValueProvider(27));
        y7_2.c(new DpValueProvider(28));
        y7_2.c(new DpValueProvider(29));
        y7_2.c(new DpSpacingProvider(1));
        y7_2.c(new DpSpacingProvider(2));
        y7_2.c(new DpSpacingProvider(3));
        y7_2.c(new DpSpacingProvider(4));
        dp57 = y7_2.c(new DpSpacingProvider(5));
        y7_2.c(new DpSpacingProvider(7));
        y7_2.c(new DpSpacingProvider(8));
        dp6 = y7_2.c(new DpSpacingProvider(9));
        y7_2.c(new DpSpacingProvider(10));
        y7_2.c(new DpSpacingProvider(11));
        y7_2.c(new DpSpacingProvider(13));
        y7_2.c(new DpSpacingProvider(14));
        y7_2.c(new DpSpacingProvider(15));
        dp65 = y7_2.c(new DpSpacingProvider(16));
        y7_2.c(new DpSpacingProvider(18));
        y7_2.c(new DpSpacingProvider(19));
        y7_2.c(new DpSpacingProvider(20));
        y7_2.c(new DpSpacingProvider(21));
        dp7 = y7_2.c(new DpSpacingProvider(22));
        dp8 = y7_2.c(new DpSpacingProvider(23));
        y7_2.c(new DpSpacingProvider(25));
        dp80 = y7_2.c(new DpSpacingProvider(26));
        y7_2.c(new DpSpacingProvider(27));
        y7_2.c(new DpSpacingProvider(29));
        y7_2.c(new DpOrServiceProvider(0));
        dp100 = y7_2.c(new DpOrServiceProvider(1));
        dp123 = y7_2.c(new DpOrServiceProvider(2));
        y7_2.c(new DpOrServiceProvider(3));
        dp109 = y7_2.c(new DpOrServiceProvider(4));
        y7_2.c(new DpOrServiceProvider(5));
        dp145 = y7_2.c(new DpOrServiceProvider(7));
        y7_2.c(new DpOrServiceProvider(8));
        y7_2.c(new DpOrServiceProvider(10));
        dp260 = y7_2.c(new DpOrServiceProvider(11));
        y7_2.c(new DpOrServiceProvider(12));
        dp279 = y7_2.c(new DpOrServiceProvider(13));
    }

    public static int getDp10() {
        // The first read runs the provider on the calling thread; the cast to Number assumes the
        // provider for this id returns a size, not a service.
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

    public static int getDp2() {
        return ((Number) dp2.getValue()).intValue();
    }

    public static int getDp20() {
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
}
