package com.mi.global.bbslib.postdetail.vm;

import com.mi.global.bbslib.commonbiz.model.MoreModel;

import si.a_2;

import ti.l_2;

/**
 * One instance per ViewModel through the lazy holder. Removal and index lookup depend on that
 * identity.
 */
public final class MoreModelFactory extends l_2<MoreModel> implements a_2<MoreModel> {
    public static final MoreModelFactory INSTANCE = new MoreModelFactory();

    public MoreModelFactory() {
        super(0);
    }

    @Override
    public final MoreModel invoke() {
        return new MoreModel(0, "More");
    }
}
