/*
 * A Hilt base class for RecForumDialogFragment, an AppCompatDialogFragment. On attach it builds a
 * Hilt context wrapper around the base context, then injects the fragment through the lazily
 * created component, at most once per instance. initContextWrapper must run before injection, and
 * both onAttach overloads keep that order. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory hand out Hilt-aware objects, so views and ViewModels share
 * the fragment's component. The cast to RecForumDialogFragment means this class works only as that
 * type's superclass.
 */
package com.mi.global.bbslib.commonbiz.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_RecForumDialogFragment
        extends AppCompatDialogFragment
        implements GeneratedComponentManager {
    /**
     * Built lazily by initContextWrapper and never replaced afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Decides whether getContext still returns the wrapper when the base context is null.
     */
    public boolean hasCompatibleContext;
    /**
     * Volatile so the fast, unlocked read in generatedComponent is a valid double check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.hasCompatibleContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // The repeated null check under componentLock means threads racing here create a
                // single manager.
                if (this.componentManager == null) {
                    FragmentComponentManager fragmentComponentManager;
                    this.componentManager = fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and no compatible-context flag, the method returns null rather than
        // building a wrapper.
        if (super.getContext() == null && !this.hasCompatibleContext) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can create ViewModels that request injection.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // Both onAttach overloads reach this point. The flag ensures injection happens only on the
        // first of them.
        if (!this.injected) {
            this.injected = true;
            ((RecForumDialogFragmentInjector) this.generatedComponent()).injectRecForumDialogFragment((RecForumDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater in a wrapped context lets views inflated by this fragment reach its
        // component.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContextWrapper;
        // Passes on the first attach or when the wrapper's activity is the one attaching now.
        // Otherwise checkState throws IllegalStateException.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the same-activity check, so the wrapper is created at most once.
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RecForumDialogFragmentInjector injector = (RecForumDialogFragmentInjector) this.generatedComponent();
            injector.injectRecForumDialogFragment((RecForumDialogFragment) this);
        }
    }
}
