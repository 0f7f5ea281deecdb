/*
 * Configures the event row module by setting td_event_list_item as the layout for every event row.
 * It holds no state, so EventListAdapter shares one INSTANCE.
 */
package com.mi.global.bbslib.discover.ui;

import com.mi.global.bbslib.postdetail.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.idanatz.oneadapter.external.modules.ItemModuleConfigDsl;

public final class EventItemConfig extends Lambda implements Function1 {
    public static final EventItemConfig INSTANCE = new EventItemConfig();

    @Override
    public Object invoke(Object o) {
        invoke((ItemModuleConfigDsl) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemModuleConfigDsl config) {
        config.setLayoutResource(R.layout.td_event_list_item);
    }

    public EventItemConfig() {
        // Declares an arity of one, matching Function1.
        super(1);
    }
}
