/*
 * Holds two non-final static int ids under an abstract class, with consecutive values.
 */
package com.mi.global.bbslib.commonui;

public abstract class StringResources {

    public static int str_consecutive_checkin = 2131755011;
    public static int str_search_topic_amount = 2131755012;

}
