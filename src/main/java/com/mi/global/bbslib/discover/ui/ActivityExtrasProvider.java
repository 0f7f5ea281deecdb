/*
 * Supplies the CreationExtras used to create a view model scoped to the fragment's host activity.
 * Extras from the optional producer take priority, and the activity's default extras are used
 * otherwise.
 */
package com.mi.global.bbslib.discover.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment $this_activityViewModels;
    public final Function0 $extrasProducer;

    public ActivityExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.$extrasProducer;
        CreationExtras creationExtras = null;
        // The fallback is used when the producer is absent or returns null. A non-null producer
        // result is returned as is and is never merged with the activity defaults.
        if (!(producer == null || (creationExtras = (CreationExtras) producer.invoke()) == null)) {
            return creationExtras;
        }
        // requireActivity throws if the fragment is not attached, so this must only be invoked
        // while it is.
        CreationExtras extras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        return extras;
    }
}
