/*
 * A stateless singleton used as the paging module's config; it supplies the footer layout and the
 * trigger threshold.
 */
package com.mi.global.bbslib.discover.ui;

import kotlin.Unit;

import res.Layouts;

/**
 * Sets the load-more layout of the list.
 */
public final class LoadMoreViewConfig extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LoadMoreViewConfig INSTANCE = new LoadMoreViewConfig();

    public LoadMoreViewConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((com.idanatz.oneadapter.external.modules.PagingModuleConfigDsl) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(com.idanatz.oneadapter.external.modules.PagingModuleConfigDsl $this$config) {
        $this$config.setLayoutResource(Layouts.cu_global_load_more_view);
        // A threshold of 0 gives no lead of extra rows before the end of the list.
        $this$config.setVisibleThreshold(0);
    }
}
