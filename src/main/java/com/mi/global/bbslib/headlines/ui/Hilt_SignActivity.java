/*
 * Base for SignActivity that lazily creates one ActivityComponentManager and uses it both to
 * inject the activity and to supply a SavedStateHandleHolder. The constructor registers a
 * context-available listener that injects through SignInjector once, guarded by the injected flag.
 * onCreate fetches the holder only when the application is itself a component manager, and
 * onDestroy clears it again.
 */
package com.mi.global.bbslib.headlines.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SignActivity extends CommonBaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder retainedHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return this.ensureComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.ensureComponentManager().generatedComponent();
    }

    public final ActivityComponentManager ensureComponentManager() {
        // Uses double-checked locking: the volatile read avoids taking the lock once the manager
        // exists, and the inner check keeps a second manager from being created.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.activityComponentManager;
    }

    public Hilt_SignActivity() {
        this.addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((SignInjector) generatedComponent()).injectSignActivity((SignActivity) this); } });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.retainedHolder = this.ensureComponentManager().getSavedStateHandleHolder();
            // When the holder reports itself invalid, it receives the activity's default ViewModel
            // creation extras before any ViewModel reads it.
            if (this.retainedHolder.isInvalid()) {
                this.retainedHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application was not a component manager, so there is
        // nothing to clear in that case.
        if (this.retainedHolder != null) {
            this.retainedHolder.clear();
        }

    }
}
