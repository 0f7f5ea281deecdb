package com.mi.global.bbslib.discover.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A new state of the discover model shared with the host activity (DiscoverViewModel.stateLiveData): the list's refresh indicator stops.
 */
public final class SharedDataHandler extends Lambda implements Function1 {
    public final OnlineActivityFragment fragment;

    public SharedDataHandler(OnlineActivityFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object result) {
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
        return Unit.INSTANCE;
    }
}
