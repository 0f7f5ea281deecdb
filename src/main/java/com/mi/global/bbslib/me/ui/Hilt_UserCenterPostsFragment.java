/*
 * Gives UserCenterPostsFragment its Hilt wiring: a fragment component built on first use, member
 * injection run once on attach, a context wrapper that getContext returns and layout inflation
 * uses, and a Hilt-wrapped ViewModel factory. Both onAttach overloads call ensureContextWrapper
 * before injecting, so the wrapper exists by the time injected members ask for a context. The
 * injected flag limits injection to one run, even though the AndroidX onAttach(Context) also calls
 * onAttach(Activity).
 */
package com.mi.global.bbslib.me.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_UserCenterPostsFragment extends CommonBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Set from the FragmentGetContextFix flag. When true, getContext keeps returning the wrapper
     * after the base context has become null.
     */
    public boolean contextInitialized;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the wrapper, so views inflated for this fragment get a context
        // that wraps this fragment.
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Created inline with the same double-checked locking on the volatile field as the
        // activities use, because this class has no separate componentManager() method.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((UserCenterPostsInjector) generatedComponent()).injectUserCenterPostsFragment((UserCenterPostsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach passes only if it targets the same activity the existing wrapper was
        // built from. The wrapper is never rebuilt, so a different activity fails the check.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((UserCenterPostsInjector) generatedComponent()).injectUserCenterPostsFragment((UserCenterPostsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInitialized) {
            // Before attach, or after detach with the flag false, the base context is null, and so
            // is the result.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
