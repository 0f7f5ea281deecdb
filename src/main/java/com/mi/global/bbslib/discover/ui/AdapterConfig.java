/*
 * Configures the OneAdapter builder used by OfflineActivityFragment. It registers one item module,
 * sets the emptiness module and sets the paging module, all taken from the fragment's adapter
 * classes.
 */
package com.mi.global.bbslib.discover.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.idanatz.oneadapter.OneAdapter;

public final class AdapterConfig extends Lambda implements Function1 {
    public final OfflineActivityFragment this$0;

    public AdapterConfig(OfflineActivityFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((OneAdapter.OneAdapterDslBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(OneAdapter.OneAdapterDslBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$$receiver");
        // The item and paging modules are inner classes bound to this fragment instance, while the
        // emptiness module is a static nested class built without the fragment.
        builder.getItemModules().add(this.this$0.new EventListAdapter());
        builder.setEmptinessModule(new OfflineActivityFragment.EventConfigAdapter());
        builder.setPagingModule(this.this$0.new EventSectionAdapter());
    }
}
