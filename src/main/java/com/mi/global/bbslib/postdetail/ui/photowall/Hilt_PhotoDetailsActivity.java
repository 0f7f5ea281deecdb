/*
 * Base activity that connects PhotoDetailsActivity to Hilt dependency injection. The constructor
 * registers a context-available listener. On its first call, that listener casts the activity
 * component to PhotoDetailsActivityInjector and injects the subclass. activityComponentManager
 * creates the component manager once, and both generatedComponent and componentManager go through
 * it. onCreate passes view-model creation extras to the saved-state holder, and onDestroy clears
 * it.
 */
package com.mi.global.bbslib.postdetail.ui.photowall;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PhotoDetailsActivity extends CommonBaseActivity implements GeneratedComponentManager {
    /**
     * Written inside componentLock. Volatile publication lets activityComponentManager skip the
     * lock once the manager exists.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder creationExtrasHolder;
    public final Object componentLock = new Object();
    /**
     * Guards the listener so the activity is injected only on the first context-available
     * callback.
     */
    public boolean injected = false;

    public Hilt_PhotoDetailsActivity() {
        addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((PhotoDetailsActivityInjector) generatedComponent()).injectPhotoDetailsActivity((PhotoDetailsActivity) this); } });
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public final ActivityComponentManager activityComponentManager() {
        // The second null check inside the lock stops two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory through DefaultViewModelFactories and returns the result as
        // this activity's view-model factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            creationExtrasHolder = activityComponentManager().getSavedStateHandleHolder();
            // Extras are applied only when the holder reports invalid. Without a
            // GeneratedComponentManager application, creationExtrasHolder stays null.
            boolean isCreationExtrasEnabled = creationExtrasHolder.isInvalid();
            if (isCreationExtrasEnabled) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate never obtained a holder, so clearing is skipped.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }
}
