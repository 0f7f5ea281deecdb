/*
 * Stateless paging-module configuration that sets the load-more layout and a visible threshold of
 * zero.
 */
package com.mi.global.bbslib.discover.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import res.Layouts;
import com.mi.global.bbslib.discover.ui.LoadMoreViewConfig;

public final class LoadMoreConfig extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance is reused.
     */
    public static final LoadMoreConfig INSTANCE = new LoadMoreConfig();

    public LoadMoreConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object config) {
        invoke((com.idanatz.oneadapter.external.modules.PagingModuleConfigDsl) config);
        return Unit.INSTANCE;
    }

    public final void invoke(com.idanatz.oneadapter.external.modules.PagingModuleConfigDsl config) {
        Intrinsics.checkNotNullParameter(config, "$this$config");
        config.setLayoutResource(Layouts.cu_global_load_more_view);
        // Zero sets no look-ahead margin of items before the end of the list at which paging asks
        // for more.
        config.setVisibleThreshold(0);
    }
}
