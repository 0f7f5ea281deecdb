/*
 * Wires Hilt injection into an activity extending CommonBaseActivity. The constructor adds a
 * listener that injects the instance once through FollowerAndFollowingActivityInjector when a
 * context first becomes available. A lazily built component manager is shared by the listener,
 * componentManager and generatedComponent. onCreate keeps the component's SavedStateHandleHolder
 * if the application is a Hilt component holder, supplying extras when invalid, and onDestroy
 * clears it.
 */
package com.mi.global.bbslib.me.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public abstract class Hilt_FollowerAndFollowingActivity extends CommonBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Together with the lock this gives double-checked creation, so every caller receives the same
     * ActivityComponentManager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

    public Hilt_FollowerAndFollowingActivity() {
        // The injected guard limits injection to the first context-available callback.
        addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((FollowerAndFollowingActivityInjector) generatedComponent()).injectFollowerAndFollowingActivity((FollowerAndFollowingActivity) this); } });
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        if (app instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder =
                    activityComponentManager().getSavedStateHandleHolder();
            this.savedStateHolder = savedStateHolder;
            // An invalid holder receives the activity's default ViewModel creation extras; a valid
            // one keeps its own.
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreate found the application was not a component holder.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }


}
