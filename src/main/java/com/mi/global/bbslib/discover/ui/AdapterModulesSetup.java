/*
 * Configures the OneAdapter built in OnlineActivityFragment.onCreateView by registering an event
 * item module, an emptiness module and a paging module on the builder it receives.
 */
package com.mi.global.bbslib.discover.ui;

import kotlin.Unit;

/**
 * Registers the item, empty and paging modules on the list adapter.
 */
public final class AdapterModulesSetup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OnlineActivityFragment fragment;

    public AdapterModulesSetup(OnlineActivityFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((com.idanatz.oneadapter.OneAdapter.OneAdapterDslBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(com.idanatz.oneadapter.OneAdapter.OneAdapterDslBuilder $this$$receiver) {
        // Created as an inner-class instance bound to this fragment, so each bound row can reach
        // the fragment's resources and view models.
        $this$$receiver.getItemModules().add(fragment.new EventListAdapter());
        $this$$receiver.setEmptinessModule(new OnlineActivityFragment.emptyView());
        // The paging module's callback later reads this fragment's adapter and event view model.
        $this$$receiver.setPagingModule(fragment.new LoadMoreConfig());
    }
}
