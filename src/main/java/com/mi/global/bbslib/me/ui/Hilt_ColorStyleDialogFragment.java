/*
 * Adds Hilt field injection to a bottom-sheet dialog fragment. On first attach it builds a
 * fragment component and passes the fragment, cast to ColorStyleDialogFragment, to that
 * component's injector once. getContext, the layout inflater and the default ViewModel factory all
 * go through Hilt wrappers, so views and ViewModels the fragment creates can be injected too. The
 * context wrapper and the component manager are created lazily and then reused. Both onAttach
 * overloads share the injected flag, so whichever runs first does the injection.
 */
package com.mi.global.bbslib.me.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ColorStyleDialogFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built manager
     * from another thread without taking the lock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;


    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hasParentContext is written only here, so whenever it is true the wrapper already
            // exists and getContext can return it.
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when the flag is false, there is no base context, so null
        // is returned instead of wrapping null.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before the injector call, so a repeated attach skips injection and a
        // failing injection is not retried.
        if (!injected) {
            injected = true;
            ((ColorStyleDialogFragmentInjector) generatedComponent())
                    .injectColorStyleDialogFragment((ColorStyleDialogFragment) this);

        }
    }

    // Inflated views receive the wrapped fragment context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // as when a retained fragment is reattached to a recreated activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ColorStyleDialogFragmentInjector) generatedComponent())
                    .injectColorStyleDialogFragment((ColorStyleDialogFragment) this);
        }
    }

}
