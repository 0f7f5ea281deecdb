package com.mi.global.bbslib.headlines.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

/**
 * Base class that sets up the notification activity's dependency component and view-model factory.
 */
public abstract class Hilt_NotificationActivity extends CommonBaseActivity implements componentapi.GeneratedComponentManager {

    /**
     * Volatile so that double-checked creation publishes a fully built manager.
     */
    public volatile componentmanagers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Holds creation extras between onCreate and onDestroy; it stays null when the application is
     * not a component manager.
     */
    public componentmanagers.CreationExtrasHolder retainedComponentManager;

    /**
     * The listener is registered in the constructor so that it is in place before the first
     * context is available.
     */
    public Hilt_NotificationActivity() {
        // Listener that runs once a context is available.
        addOnContextAvailableListener(new androidx.appcompat.app.l_2(this, 13));
    }

    public componentapi.GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are wired only when the application provides components.
        if (getApplication() instanceof componentapi.GeneratedComponentManager) {
            componentmanagers.CreationExtrasHolder holder = activityComponentManager().getCreationExtrasHolder();
            this.retainedComponentManager = holder;
            // Extras are set only when the holder needs them, leaving an existing value alone.
            if (holder.needsExtras()) {
                this.retainedComponentManager.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate skipped setting the holder.
        if (this.retainedComponentManager != null) {
            this.retainedComponentManager.extras = null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodelfactories.HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component manager on first use and returns it.
     */
    public final componentmanagers.ActivityComponentManager activityComponentManager() {
        // Double-checked locking: the lock is taken only until the first manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new componentmanagers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Guards against injecting the activity more than once.
     */
    public boolean injected = false;
}
