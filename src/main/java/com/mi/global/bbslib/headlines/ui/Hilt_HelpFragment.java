/*
 * Hilt base for HelpFragment on CommonBaseFragment: on attach it wraps the host context, injects
 * the subclass once and lets getContext and the layout inflater hand out that wrapper so lookups
 * reach the fragment's component. ViewModels come from Hilt's fragment factory. The wrapper and
 * the injected flag are set once and shared by both onAttach overloads.
 */
package com.mi.global.bbslib.headlines.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_HelpFragment extends CommonBaseFragment implements
        dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Recorded from FragmentGetContextFix with the wrapper; false means getContext returns null
     * whenever the fragment has no host context.
     */
    public boolean hasGoogleServices;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built from the current host context only once; re-attaching keeps this first
            // wrapper.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasGoogleServices = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext is null, so false yields null and true yields the
        // stored wrapper.
        if (super.getContext() == null && !hasGoogleServices) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set first so the Activity overload, if also called, does not inject again.
        if (!injected) {
            injected = true;
            ((HelpInjector) generatedComponent()).injectHelpFragment((HelpFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone can look up the fragment's component via the wrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails with IllegalStateException when the fragment comes back attached to a different
        // activity than its wrapper holds.
        Preconditions.checkState(wrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((HelpInjector) generatedComponent()).injectHelpFragment((HelpFragment) this);
        }
    }
}
