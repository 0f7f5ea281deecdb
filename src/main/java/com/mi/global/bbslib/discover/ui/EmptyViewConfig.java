/*
 * A stateless singleton passed to emptyView's config; it names the layout OneAdapter inflates when
 * the list has no items, which EmptyViewBinder2 then fills.
 */
package com.mi.global.bbslib.discover.ui;

import kotlin.Unit;

import res.Layouts;

/**
 * Sets the layout shown when the list is empty.
 */
public final class EmptyViewConfig extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyViewConfig INSTANCE = new EmptyViewConfig();

    public EmptyViewConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((com.idanatz.oneadapter.external.modules.EmptinessModuleConfigDsl) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(com.idanatz.oneadapter.external.modules.EmptinessModuleConfigDsl $this$config) {
        // This layout must contain the emptyImage and emptyHint ids that EmptyViewBinder2 looks
        // up.
        $this$config.setLayoutResource(Layouts.pd_comment_empty);
    }
}
