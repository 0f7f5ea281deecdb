/*
 * Stateless shared function that returns a new, empty, mutable ArrayList on each call, so every
 * lazy holder it initializes owns a separate list.
 */
package com.mi.global.bbslib.postdetail.vm;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ContentListFactory extends Lambda<List<Object>> implements Function0<List<Object>> {
    public static final ContentListFactory INSTANCE = new ContentListFactory();

    public ContentListFactory() {
        super(0);
    }

    @Override
    public final List<Object> invoke() {
        return new ArrayList();
    }
}
