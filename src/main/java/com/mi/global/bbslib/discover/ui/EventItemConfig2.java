/*
 * A stateless singleton passed to EventListAdapter's config; it names the row layout OneAdapter
 * inflates for each event.
 */
package com.mi.global.bbslib.discover.ui;

import com.idanatz.oneadapter.external.modules.ItemModuleConfigDsl;

import kotlin.Unit;

import res.Layouts;

/**
 * Sets the layout of an online event list item.
 */
public final class EventItemConfig2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EventItemConfig2 INSTANCE = new EventItemConfig2();

    public EventItemConfig2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ItemModuleConfigDsl) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemModuleConfigDsl $this$config) {
        // The layout must hold every view EventItemBinder2's binding factory requires, or binding
        // throws a NullPointerException.
        $this$config.setLayoutResource(Layouts.td_event_list_online_item);
    }
}
