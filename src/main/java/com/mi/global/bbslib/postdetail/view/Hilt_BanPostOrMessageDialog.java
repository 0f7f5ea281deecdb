/*
 * Connects the ban dialog to Hilt injection. On attach, it wraps the host context in a fragment
 * context wrapper once, then injects the dialog through the fragment component cast to
 * BanPostOrMessageInjector. getContext, the layout inflater and the default ViewModel factory all
 * go through that wrapper or component, so views and ViewModels made by the dialog can reach its
 * bindings. The component manager is built on first use.
 */
package com.mi.global.bbslib.postdetail.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.mi.global.bbslib.commonbiz.ui.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.viewbinding.ViewBinding;

/**
 * Hilt base for BanPostOrMessageDialog; owns the lazily built component manager that subclasses reach
 * through generatedComponent.
 */
public abstract class Hilt_BanPostOrMessageDialog<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Both onAttach overloads call this, and the flag is set before injecting, so the dialog is
     * injected once however many attach callbacks run.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BanPostOrMessageInjector) generatedComponent()).injectBanPostOrMessageDialog((BanPostOrMessageDialog) this);
        }
    }

    @Override
    public Context getContext() {
        // While detached, null is returned unless the fix is disabled. In that case the wrapper
        // made at attach is returned even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeBaseComponentContext();
        return this.componentContext;
    
}

    public final void initializeBaseComponentContext() {
        // The wrapper is made once per fragment, and the fix flag is read from the same host
        // context at that moment.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    
}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeBaseComponentContext();
        inject();
    
}

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into the wrapper, so views inflated by the dialog get a context
        // that can reach its component.
        return superInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    
}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // A fragment attached again to a different activity fails here, which is why this fragment
        // must not be retained.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(
                viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeBaseComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentManagerLock, with the field volatile, builds the
        // manager only once even if two threads ask at the same time.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    
}

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    
}
}
