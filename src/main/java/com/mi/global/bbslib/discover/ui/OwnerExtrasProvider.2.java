package com.mi.global.bbslib.discover.ui;

import aa.p_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import fi.f_2;

import si.a_2;

import ti.l_2;

/**
 * Explicit extras win; otherwise the owner's default extras are used, else CreationExtras.Empty.
 */
public final class OwnerExtrasProvider extends l_2<CreationExtras> implements a_2<CreationExtras> {
    public final a_2 $extrasProducer;
    public final f_2 $owner$delegate;

    public OwnerExtrasProvider(a_2 extrasProducer, f_2 ownerDelegate) {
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
        ViewModelStoreOwner owner = p_2.g(this.$owner$delegate);
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        // A null result is replaced by Empty, so callers never receive null.
        if (hasDefaultViewModelProviderFactory == null || (creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
