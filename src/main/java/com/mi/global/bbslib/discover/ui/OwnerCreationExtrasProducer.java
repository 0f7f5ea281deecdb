package com.mi.global.bbslib.discover.ui;

import aa.p_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import fi.f_2;

import si.a_2;

import ti.l_2;

/**
 * Picks CreationExtras for a ViewModel scoped to a lazily resolved owner. A caller-supplied
 * producer wins when it returns non-null.
 */
public final class OwnerCreationExtrasProducer extends l_2<CreationExtras> implements a_2<CreationExtras> {
    public final a_2 $extrasProducer;
    public final f_2 $owner$delegate;

    public OwnerCreationExtrasProducer(a_2 extrasProducer, f_2 ownerDelegate) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        CreationExtras producedExtras;
        a_2 extrasProducer = this.$extrasProducer;
        if (extrasProducer != null && (producedExtras = (CreationExtras) extrasProducer.invoke()) != null) {
            return producedExtras;
        }
        // The owner is resolved only when no explicit extras were produced.
        ViewModelStoreOwner owner = p_2.g(this.$owner$delegate);
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        // Owners without default extras get CreationExtras.Empty, not the fragment's extras, so
        // the result is never null.
        if (hasDefaultViewModelProviderFactory == null || (creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
