/*
 * Returns the hosting activity's ViewModelStore when invoked, serving as the store producer for
 * the activity-scoped DiscoverViewModel in OnlineActivityFragment.
 */
package com.mi.global.bbslib.discover.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the ViewModelStore of the fragment's activity.
 */
public final class ActivityViewModelStoreGetter extends kotlin.jvm.internal.Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
    public final Fragment fragment;

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only after attachment.
        return fragment.requireActivity().getViewModelStore();
    }
}
