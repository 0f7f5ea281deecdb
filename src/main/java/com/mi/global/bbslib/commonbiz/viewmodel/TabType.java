/*
 * Base for tab kinds, each naming itself by the string from getKey.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

public abstract class TabType {

    public abstract String getKey();
}
