/*
 * Injects SearchActivity's dependencies through a Hilt activity component, and plugs Hilt's
 * ViewModel factory and saved-state holder into the activity lifecycle. generatedComponent and
 * componentManager share one lazily built component manager. Injection runs once, when the context
 * becomes available. The saved-state holder set up in onCreate is cleared in onDestroy.
 */
package com.mi.global.bbslib.postdetail.ui.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SearchActivity extends CommonBaseActivity implements GeneratedComponentManager {
    /**
     * Set only in onCreate when the application is a GeneratedComponentManager; it stays null
     * otherwise, which is why onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder extrasHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchActivity() {
        // The listener fires during the activity's onCreate, so injected fields are ready once
        // super.onCreate returns in the subclass. The flag blocks a second injection, and the cast
        // fails unless this instance is a SearchActivity.
        addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((SearchActivityComponent) generatedComponent()).injectSearchActivity((SearchActivity) this); } });
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds injectable ViewModels and passes every other request to the base
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = activityComponentManager().getSavedStateHandleHolder();
            this.extrasHolder = holder;
            // Creation extras are supplied only when the holder reports itself invalid, so a
            // holder that already has them keeps them.
            if (holder.isInvalid()) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager activityComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
