/*
 * Hilt base for HeadlinesMainActivity on CommonBaseActivity: it injects the subclass when a
 * context becomes available and routes ViewModel creation through Hilt's factory. The lazily
 * created ActivityComponentManager is shared by generatedComponent and the saved-state holder step
 * in onCreate, whose holder onDestroy clears; onDestroy is final here, so the subclass cannot
 * override it.
 */
package com.mi.global.bbslib.headlines.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public abstract class Hilt_HeadlinesMainActivity extends CommonBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so the unlocked read in activityComponentManager sees the manager once another
     * thread has set it.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedComponentManager;

    /**
     * The listener fires from ComponentActivity's onCreate, so HeadlinesMainActivity's fields are
     * injected before its own onCreate runs past super.onCreate.
     */
    public Hilt_HeadlinesMainActivity() {
        // Listener that runs once a context is available.
        addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((HeadlinesMainInjector) generatedComponent()).injectHeadlinesMainActivity((HeadlinesMainActivity) this); } });
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = activityComponentManager().getSavedStateHandleHolder();
            this.retainedComponentManager = holder;
            // When the holder reports invalid, it receives the default ViewModel creation extras.
            if (holder.isInvalid()) {
                this.retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-registered ViewModels come from the activity component; other ViewModels go to the
        // default factory passed in.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component manager on first use and returns it.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Set before the inject call so the listener injects at most once.
     */
    public boolean injected = false;
}
