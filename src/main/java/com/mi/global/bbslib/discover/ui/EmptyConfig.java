/*
 * Stateless emptiness-module configuration that sets the layout shown when the list has no items
 * to pd_comment_empty.
 */
package com.mi.global.bbslib.discover.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import res.Layouts;
import com.mi.global.bbslib.discover.ui.EmptyViewConfig;

public final class EmptyConfig extends Lambda implements Function1 {
    /**
     * Holds no state, so this single shared instance serves every adapter that uses it.
     */
    public static final EmptyConfig INSTANCE = new EmptyConfig();

    public EmptyConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object config) {
        invoke((com.idanatz.oneadapter.external.modules.EmptinessModuleConfigDsl) config);
        return Unit.INSTANCE;
    }

    public final void invoke(com.idanatz.oneadapter.external.modules.EmptinessModuleConfigDsl config) {
        // The receiver must be non-null, and the Kotlin intrinsic rejects a null config before any
        // setting is applied.
        Intrinsics.checkNotNullParameter(config, "$this$config");
        config.setLayoutResource(Layouts.pd_comment_empty);
    }
}
