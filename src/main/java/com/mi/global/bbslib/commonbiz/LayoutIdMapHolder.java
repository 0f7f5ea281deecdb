/*
 * Tag-to-layout-id map, empty at start, read by DataBinderMapperImpl.getLayoutId.
 */
package com.mi.global.bbslib.commonbiz;

import java.util.HashMap;

public abstract class LayoutIdMapHolder {
    public static final HashMap layoutIds = new HashMap(0);
}
