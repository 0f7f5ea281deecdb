/*
 * Injects dependencies into the upgrade-features activity. The constructor registers a
 * context-available listener that casts the generated component to UpgradeFeaturesInjector and
 * injects the subclass once. That component comes from an ActivityComponentManager that is created
 * lazily under double-checked locking on lock. When the application is a
 * GeneratedComponentManager, onCreate keeps the manager's SavedStateHandleHolder and onDestroy
 * clears it. View models are built by a factory that wraps the superclass default.
 */
package com.mi.global.bbslib.postdetail.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for UpgradeFeaturesActivity that lazily builds one ActivityComponentManager per instance and
 * exposes it as this activity's generated component.
 */
public abstract class Hilt_UpgradeFeaturesActivity extends CommonBaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder extrasHolder;
    /**
     * Volatile so that a thread passing the unlocked null check reads a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    /**
     * The listener sets this before injecting, so a repeated context callback does not inject
     * twice.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The second check inside the lock stops two racing threads from each creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hand the view-model creation extras to the holder when the application provides components
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.extrasHolder = holder;
            // Extras are set only when the holder reports itself invalid; otherwise its existing
            // extras are kept.
            if (holder.isInvalid()) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stays null when onCreate skipped its branch, hence the null check.
        SavedStateHandleHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public Hilt_UpgradeFeaturesActivity() {
        // Assigned here so it exists before the listener below can reach getComponentManager.
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((UpgradeFeaturesInjector) generatedComponent()).injectUpgradeFeaturesActivity((UpgradeFeaturesActivity) this); } });
    }
}
