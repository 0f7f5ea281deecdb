/*
 * Gives PublishActivity its Hilt wiring: a lazily created activity component manager, one-time
 * member injection once a context is available, saved-state extras stored in the manager's holder
 * during onCreate and cleared in onDestroy, and a Hilt-aware view-model factory. Every route to
 * the component passes through activityComponentManager, so the instance builds a single manager
 * and reuses it.
 */
package com.mi.global.bbslib.postdetail.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public abstract class Hilt_PublishActivity extends CommonBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked first check observes a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;

    public Hilt_PublishActivity() {
        // Androidx runs this inside ComponentActivity.onCreate, so fields are injected before
        // subclass code after super.onCreate; injected is set first to block a second injection.
        addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((PublishInjector) generatedComponent()).injectPublishActivity((PublishActivity) this); } });
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
                // Second check under the lock, because two threads can both pass the outer null
                // test.
                if (cachedComponentManager == null) {
                    cachedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are stored only when the application implements dagger.hilt.internal.GeneratedComponentManager, so extrasHolder stays
        // null otherwise.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            extrasHolder = activityComponentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder, which happens when the application does not
        // implement dagger.hilt.internal.GeneratedComponentManager.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the activity component; all others are left to the inherited
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
