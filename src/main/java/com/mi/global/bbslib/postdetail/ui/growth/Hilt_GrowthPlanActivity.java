/*
 * Supplies the Hilt dependency-injection setup that GrowthPlanActivity inherits. The constructor
 * registers a context-available listener that injects the activity once, using the component from
 * generatedComponent, which lazily creates a single ActivityComponentManager. onCreate then gives
 * that manager's saved-state holder the default view-model creation extras, and onDestroy clears
 * the holder. View-model factories are routed through Hilt's activity factory.
 */
package com.mi.global.bbslib.postdetail.ui.growth;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public abstract class Hilt_GrowthPlanActivity extends CommonBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes injection run at most once per instance, even if the context-available callback fires
     * again.
     */
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtrasHolder;

    public Hilt_GrowthPlanActivity() {
        // The cast assumes this instance is a GrowthPlanActivity. Calling generatedComponent here
        // is what first creates the component manager.
        addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((GrowthPlanActivityInjector) generatedComponent()).injectGrowthPlanActivity((GrowthPlanActivity) this); } });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the application itself implements dagger.hilt.internal.GeneratedComponentManager; otherwise
        // creationExtrasHolder stays null, which onDestroy tolerates.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            creationExtrasHolder = lazyComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid, so a holder that already has extras
            // keeps them.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Reads the field into a local once, so the null check and the clear call use the same
        // reference.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtrasHolder = this.creationExtrasHolder;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first read skip the lock once
     * set, and the second null check inside the lock stops two threads each building their own
     * dagger.hilt.android.internal.managers.ActivityComponentManager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is passed in as the fallback Hilt's activity factory
        // builds on.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
