/*
 * Gives EventApplyUsersActivity its Hilt wiring: a lazily created activity component manager,
 * one-time member injection once a context is available, saved-state extras handed to the
 * manager's holder in onCreate and cleared in onDestroy, and a view-model factory routed through
 * Hilt. The injection listener, generatedComponent and onCreate all reach one manager through
 * activityComponentManager, so each instance builds it at most once.
 */
package com.mi.global.bbslib.postdetail.event;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public abstract class Hilt_EventApplyUsersActivity extends CommonBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;

    public Hilt_EventApplyUsersActivity() {
        // Androidx runs context-available listeners inside ComponentActivity.onCreate, so fields
        // are injected before subclass code that follows super.onCreate; the flag blocks a second
        // injection.
        addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((EventApplyUsersActivityInjector) generatedComponent()).injectEventApplyUsersActivity((EventApplyUsersActivity) this); } });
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
                // Rechecked under the lock because two threads can both pass the outer null test.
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
        // Extras are stored only when the application itself implements dagger.hilt.internal.GeneratedComponentManager, so extrasHolder
        // stays null otherwise.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            extrasHolder = activityComponentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an application that does not implement dagger.hilt.internal.GeneratedComponentManager, where onCreate
        // never set the holder.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory: Hilt view models come from the activity component, and
        // others fall back to the inherited factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
