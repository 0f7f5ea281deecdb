package com.mi.global.bbslib.discover.ui;

import kotlin.Unit;

import res.Layouts;

/**
 * Sets the load-more layout of the list.
 */
public final class LoadMoreViewConfig extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LoadMoreViewConfig INSTANCE = new LoadMoreViewConfig();

    /**
     * Creates a one-argument function that configures the load-more footer.
     */
    public LoadMoreViewConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((wa.p_2) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(wa.p_2 $this$config) {
        $this$config.a(Layouts.cu_global_load_more_view);
        // Passes 0 as a second setting on the footer config.
        $this$config.b(0);
    }
}
