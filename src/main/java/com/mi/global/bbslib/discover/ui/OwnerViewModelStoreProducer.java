package com.mi.global.bbslib.discover.ui;

import androidx.lifecycle.ViewModelStore;

import fi.f_2;

import si.a_2;

import ti.l_2;

/**
 * Gives the store of the lazily resolved owner. Reading it forces the owner to resolve.
 */
public final class OwnerViewModelStoreProducer extends l_2<ViewModelStore> implements a_2<ViewModelStore> {
    public final f_2 $owner$delegate;

    public OwnerViewModelStoreProducer(f_2 ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = android.support.v4.media.d_2.c(this.$owner$delegate, "owner.viewModelStore");
        return viewModelStore;
    }
}
