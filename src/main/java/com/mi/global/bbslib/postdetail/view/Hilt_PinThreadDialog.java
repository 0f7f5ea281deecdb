/*
 * Wires a bottom-sheet dialog fragment into Hilt dependency injection. On attach it wraps the host
 * context in a fragment context wrapper, builds the fragment component once under a lock, and
 * calls injectPinThreadDialog on it at most once per instance, guarded by the injected flag.
 * getContext and onGetLayoutInflater hand out the wrapped context, so inflated views and lookups
 * resolve against this fragment's component. The default ViewModel factory is routed through
 * Hilt's fragment factory. The concrete subclass must be a PinThreadDialog, because injection
 * casts this to that type.
 */
package com.mi.global.bbslib.postdetail.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PinThreadDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext returns the wrapper even while super.getContext() is null. The value
     * comes from Hilt's fragment getContext fix flag.
     */
    public boolean contextWrapperReady;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // The wrapper is built only once and later calls keep it, so a reattach to a different
        // activity is caught by the check in onAttach(Activity).
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from both creating it.
        if (this.componentHolder == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            // Before attach, or after detach with the flag off, there is no context to wrap, so
            // null is returned.
            if (!this.contextWrapperReady) {
                return null;
            }
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads can run for the same attach, and this flag limits injection to a
        // single call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PinThreadDialogInjector) generatedComponent()).injectPinThreadDialog((PinThreadDialog) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapped context makes views inflated in this dialog see
        // its component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails if an existing wrapper belongs to a different activity than the one now attaching,
        // which happens when the fragment is retained across activities.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PinThreadDialogInjector) generatedComponent()).injectPinThreadDialog((PinThreadDialog) this);
    }
}
