/*
 * Gives the Me screen fragment Hilt field injection and a fragment-scoped context. On attach it
 * wraps the host context in a FragmentContextWrapper, builds the fragment component through a
 * FragmentComponentManager that is created lazily, and injects the MeFragment subclass at most
 * once, guarded by the injected flag. getContext and the layout inflater both hand out wrapped
 * contexts, and the default ViewModel factory is routed through Hilt. The wrapper, the manager and
 * the flag are per-instance state that these methods share.
 */
package com.mi.global.bbslib.me.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_MeFragment extends CommonBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built on the first attach and then reused; onAttach(Activity) compares its activity with any
     * later host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the get-context fix flag's disabled state; when true, getContext keeps returning the
     * wrapper even with no framework context.
     */
    public boolean contextReady;
    /**
     * volatile so the double-checked lock in generatedComponent hands other threads a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        // The null check makes repeated attach calls keep the first wrapper instead of wrapping a
        // new context.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free fast path once the manager exists; the second check inside the lock stops two
        // threads from each creating one.
        if (fragmentComponentManager == null) {
            synchronized (lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    // Context handling methods
    @Override
    public final Context getContext() {
        // Returns null while detached unless the fix flag is disabled; otherwise it builds the
        // wrapper lazily and returns that instead of the raw host context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Hilt ViewModels come from the component, and any others fall back to the wrapped default
     * factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lifecycle methods with injection
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads run this sequence; whichever runs first sets injected, so the
        // other skips the inject call.
        if (!injected) {
            injected = true;
            ((MeFragmentInjector) generatedComponent()).injectMeFragment(((MeFragment) this));
        }
    }

    /**
     * Clones the inflater around a wrapper of its own context, so views inflated for this fragment
     * see the fragment's context while the original inflater stays unchanged.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails with this message when a wrapper already exists and its activity is not the new
        // host, as when an instance is reattached elsewhere.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((MeFragmentInjector) generatedComponent()).injectMeFragment(((MeFragment) this));
        }
    }
}
