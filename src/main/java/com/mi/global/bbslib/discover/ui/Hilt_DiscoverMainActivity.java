/*
 * Wires injection into the activity: a listener registered in the constructor injects the subclass
 * once through a lazily built activity component manager. onCreate then takes that manager's
 * saved-state holder and fills it with the activity's default view-model creation extras, and
 * onDestroy clears it.
 */
package com.mi.global.bbslib.discover.ui;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for DiscoverMainActivity that injects it once, as soon as a context is available, before
 * any onCreate code runs.
 */
public abstract class Hilt_DiscoverMainActivity extends CommonBaseActivity implements GeneratedComponentManager {

    /**
     * Shared between onCreate, which fills it, and onDestroy, which clears it.
     */
    public SavedStateHandleHolder extrasHolder;

    /**
     * Volatile so the unlocked null check in getActivityComponentManager sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so a later context-available callback does not inject a second time.
     */
    public boolean injected = false;

    public Hilt_DiscoverMainActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    ((DiscoverMainActivityInjector) generatedComponent()).injectDiscoverMainActivity(((DiscoverMainActivity) Hilt_DiscoverMainActivity.this));
                }
            }
        });
    }

    public GeneratedComponentManager componentManager() {
        return getActivityComponentManager();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            // Double-checked locking so concurrent first calls end up sharing one manager.
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // Example: under an Application that is not a GeneratedComponentManager this block is
        // skipped and extrasHolder remains null, which the null check in onDestroy allows for.
        boolean isProduction = application instanceof GeneratedComponentManager;
        if (isProduction) {
            this.extrasHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a holder that is
            // already valid keeps the extras it had.
            if (this.extrasHolder.isInvalid()) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(); the field is null when onCreate skipped the holder
        // setup.
        if (this.extrasHolder != null) {
            this.extrasHolder.clear();
        }
    }
}
