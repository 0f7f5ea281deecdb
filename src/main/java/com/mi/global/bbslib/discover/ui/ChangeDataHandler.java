/*
 * Acts only on a BasicModel result whose code is 0; any other value, null included, is ignored,
 * and Unit is returned either way, as Function1 requires.
 */
package com.mi.global.bbslib.discover.ui;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.postdetail.vm.EventViewModel;
import com.mi.global.bbslib.postdetail.vm.LoadEventsTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The online activities changed (CommonViewModel.changeData): the list loads again from its first page.
 */
public final class ChangeDataHandler extends Lambda implements Function1 {
    public final OnlineActivityFragment fragment;

    public ChangeDataHandler(OnlineActivityFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object result) {
        if (result instanceof BasicModel && ((BasicModel) result).getCode() == 0) {
            EventViewModel model = fragment.getEventViewModel();
            // The page and total are reset before the launch, so the model the task is given
            // already holds page 1 and a total of 0 when it starts.
            model.activityPage = 1;
            model.activityTotal = 0;
            model.launch(new LoadEventsTask(model, null));
        }
        return Unit.INSTANCE;
    }
}
