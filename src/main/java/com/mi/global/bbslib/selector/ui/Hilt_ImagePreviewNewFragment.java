/*
 * Ties an ImagePreviewNewFragment to Hilt. On attach it wraps the host context in a wrapper bound
 * to this fragment, then injects the fragment once through a component manager that
 * generatedComponent creates lazily. getContext returns that wrapper, and onGetLayoutInflater
 * clones the inflater into a fresh one. As a result, lookups made through either path see this
 * fragment's component rather than the plain activity context.
 */
package com.mi.global.bbslib.selector.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ImagePreviewNewFragment extends CommonBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Copied from the FragmentGetContextFix flag when the wrapper is first built. If it is false,
     * getContext returns null once the base context is null. If it is true, the stored wrapper is
     * still returned.
     */
    public boolean hasBaseContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field with a second check under the lock gives exactly one manager, even if
        // several threads make the first call together.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Built once, from whatever base context exists when first needed; every later call
        // returns the same wrapper.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // No wrapper can be built before the fragment has a context of its own.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater again on each call, so views inflated for this fragment resolve
        // through a context tied to it.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException if an earlier wrapper belongs to a different activity,
        // which happens when a retained instance is attached to a new host.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag guarantees a single injection, whether one onAttach overload runs or both do.
        if (!injected) {
            injected = true;
            ((ImagePreviewNewFragmentInjector) generatedComponent()).injectImagePreviewNewFragment(((ImagePreviewNewFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ImagePreviewNewFragmentInjector) generatedComponent()).injectImagePreviewNewFragment(((ImagePreviewNewFragment) this));
        }
    }

}
