/*
 * Adds Hilt field injection and a component-aware context to the PushDialogA dialog, keeping its
 * own wrapper and flags apart from any held by a superclass. Attaching through either onAttach
 * overload builds a context wrapper around the host context, then injects once through the
 * inherited generatedComponent(), cast to PushDialogAInjector. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts, so views and lookups can reach the fragment's
 * component. The Activity overload also checks that a reattach targets the same activity as
 * before.
 */
package com.mi.global.bbslib.commonbiz.notify.strategy.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_PushDialogA extends PushDialogFragment {
    /**
     * Built on first need from the base context and kept from then on; null until that first
     * build.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext2;
    public boolean disableGetContextFix2;
    public boolean injected2 = false;

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so this returns null. After the base
        // context is gone, null is returned unless the fix flag read at build time was set; in
        // that case the kept wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix2) {
            return null;
        }
        initializeComponentContext();
        return componentContext2;
    
}

    public final void initializeComponentContext() {
        if (this.componentContext2 == null) {
            this.componentContext2 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    
}

    @Override
    public final void inject() {
        // Both onAttach overloads call this, so the flag limits injection to the first call.
        if (!this.injected2) {
            this.injected2 = true;
            ((PushDialogAInjector) generatedComponent()).injectPushDialogA((PushDialogA) this);
        }
    
}

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    
}

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made around the parent inflater on each call, rather than reusing
        // componentContext2.
        return superInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    
}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext2;
        // Throws IllegalStateException if a wrapper already exists and resolves to a different
        // activity, as when a retained instance is reattached to a new one.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(
                viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

}
