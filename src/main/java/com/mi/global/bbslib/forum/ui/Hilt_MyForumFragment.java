/*
 * Serves as the abstract base of MyForumFragment, injecting it through Hilt and routing its
 * context, layout inflater and default ViewModel factory through Hilt wrappers. Either onAttach
 * overload builds the shared context wrapper, then casts the lazily created fragment component to
 * MyForumFragmentInjector and injects once. The Activity overload also checks that a repeat attach
 * uses the wrapper's activity.
 */
package com.mi.global.bbslib.forum.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MyForumFragment extends CommonBaseFragment implements GeneratedComponentManager {

    /**
     * Built once by initContextWrapper around the host context and never reset, so getContext
     * returns one wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix.a when the wrapper is first built; when true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;

    /**
     * Created at most once under componentLock; volatile so the unlocked null check in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Reads super.getContext, so it must run after the superclass attach has set the host.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so with no host context this returns
        // null instead of wrapping a null base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((MyForumFragmentInjector) generatedComponent()).injectMyForumFragment(((MyForumFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's own context on each call, separate from contextWrapper, so views
        // inflated here can reach this fragment's component.
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach contextWrapper is null and the check passes; later, its activity
        // must equal this one or checkState fails.
        Preconditions.checkState(contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((MyForumFragmentInjector) generatedComponent()).injectMyForumFragment(((MyForumFragment) this));
        }
    }
}
