/*
 * Four drawable resource ids, kept as non-final static ints with fixed values.
 */
package com.mi.global.bbslib.commonbiz;

public abstract class DrawableIds {

    public static int dsv_hot_forum_join = 2131231135;

    public static int dsv_hot_forum_joined = 2131231136;

    public static int shape_risk_remind_dialog = 2131231970;

    public static int topic_point = 2131232021;
}
