package com.mi.global.bbslib.discover.ui;

import aa.p_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import fi.f_2;

import si.a_2;

import ti.k_2;
import ti.l_2;

/**
 * Same factory choice as OwnerDefaultFactoryProducer: the owner's default factory, else the
 * fragment's default factory.
 */
public final class FragmentOwnerFactoryProducer extends l_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;
    public final f_2 $owner$delegate;

    public FragmentOwnerFactoryProducer(Fragment fragment, f_2 ownerDelegate) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = p_2.g(this.$owner$delegate);
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        // A missing or null owner factory falls back to the fragment's factory, so the checked
        // value is never null.
        if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        k_2.e(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
