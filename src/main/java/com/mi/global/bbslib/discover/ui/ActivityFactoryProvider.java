/*
 * Returns the host activity's default ViewModelProvider.Factory on every call, so activity-scoped
 * view models are built by the activity's factory rather than the fragment's.
 */
package com.mi.global.bbslib.discover.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_activityViewModels;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The activity is looked up on each invocation, not captured once, so the fragment must be
        // attached when the factory is requested.
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
