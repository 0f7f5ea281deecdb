/*
 * Stateless shared function that creates a separate MoreModel, holding 0 and the fixed text
 * "More", on each call, for use as a lazy initializer.
 */
package com.mi.global.bbslib.postdetail.vm;

import com.mi.global.bbslib.commonbiz.model.MoreModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MoreModelFactory extends Lambda<MoreModel> implements Function0<MoreModel> {
    public static final MoreModelFactory INSTANCE = new MoreModelFactory();

    public MoreModelFactory() {
        super(0);
    }

    @Override
    public final MoreModel invoke() {
        return new MoreModel(0, "More");
    }
}
