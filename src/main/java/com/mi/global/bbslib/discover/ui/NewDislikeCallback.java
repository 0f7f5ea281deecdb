package com.mi.global.bbslib.discover.ui;

import com.mi.global.bbslib.commonbiz.model.BasicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A dislike of the row last opened or acted on (pageIndex) went through: the row leaves the list.
 */
public final class NewDislikeCallback extends Lambda implements Function1 {
    public final OfflineActivityFragment fragment;

    public NewDislikeCallback(OfflineActivityFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object result) {
        if (result instanceof BasicModel && ((BasicModel) result).getCode() == 0 && fragment.adapter != null) {
            fragment.adapter.remove(fragment.pageIndex);
        }
        return Unit.INSTANCE;
    }
}
