package com.mi.global.bbslib.discover.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import si.a_2;

import ti.l_2;

/**
 * Adapts an owner producer; a result that is not a ViewModelStoreOwner fails the cast.
 */
public final class OwnerSupplier extends l_2<ViewModelStoreOwner> implements a_2<ViewModelStoreOwner> {
    public final a_2 $ownerProducer;

    public OwnerSupplier(a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
