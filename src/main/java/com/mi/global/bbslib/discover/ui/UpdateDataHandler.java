package com.mi.global.bbslib.discover.ui;

import com.mi.global.bbslib.commonbiz.model.BasicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A row of the online activities changed (CommonViewModel.updateData): the row last acted on (lastPosition; -1 for none) is bound again.
 */
public final class UpdateDataHandler extends Lambda implements Function1 {
    public final OnlineActivityFragment fragment;

    public UpdateDataHandler(OnlineActivityFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object result) {
        if (result instanceof BasicModel && ((BasicModel) result).getCode() == 0 && fragment._adapter != null) {
            fragment._adapter.update(fragment.lastPosition);
        }
        return Unit.INSTANCE;
    }
}
