/*
 * Base fragment that connects LevelDetailsFragment to Hilt dependency injection. Either onAttach
 * overload wraps the host context in a FragmentContextWrapper. It then casts the lazily created
 * fragment component to LevelDetailsFragmentInjector and injects the subclass, once. getContext
 * and onGetLayoutInflater hand out that wrapper instead of the bare context, so anything resolving
 * dependencies through the context reaches this fragment's component. The injected flag keeps the
 * two onAttach overloads and repeated attaches from injecting again.
 */
package com.mi.global.bbslib.postdetail.ui.growth;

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

public abstract class Hilt_LevelDetailsFragment extends CommonBaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Holds the FragmentGetContextFix flag result. While it is false, getContext returns null
     * whenever the fragment has no base context.
     */
    public boolean contextAvailable;

    public final void ensureContextWrapper() {
        // Builds the wrapper only on the first call; later calls reuse it. That is why
        // onAttach(Activity) insists a reattach comes from the same activity.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = contextWrapper;
        // A reattach to a different activity would leave the wrapper bound to the old one, so this
        // check fails with the given message instead.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LevelDetailsFragmentInjector injector = (LevelDetailsFragmentInjector) generatedComponent();
            injector.injectLevelDetailsFragment((LevelDetailsFragment) (this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // If super.onAttach(Context) forwards to onAttach(Activity), as the androidx Fragment does
        // for an activity host, that overload has already injected and the flag skips this block.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LevelDetailsFragmentInjector injector = (LevelDetailsFragmentInjector) generatedComponent();
            injector.injectLevelDetailsFragment((LevelDetailsFragment) (this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock. The volatile field makes the unlocked read
        // see a fully constructed manager.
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
        // Before the first attach, super.getContext() is null and contextAvailable is still false,
        // so callers get null rather than a wrapper around null.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a fragment wrapper lets inflated views reach the fragment
        // component through their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
