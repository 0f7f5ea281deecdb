/*
 * Injects the fields of ImagePreviewNewActivity, the only subclass the cast accepts, once, as soon
 * as the activity's context is available. It does this through an activity component manager built
 * lazily and shared by injection and generatedComponent. onCreate fetches the manager's
 * saved-state holder and gives it creation extras, and onDestroy clears that holder.
 */
package com.mi.global.bbslib.selector.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public abstract class Hilt_ImagePreviewNewActivity extends CommonBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    public final Object lock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;
    /**
     * Guards injection so a later context-available callback doesn't inject a second time.
     */
    public boolean injected = false;

    public Hilt_ImagePreviewNewActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    // Set before injecting; the cast fails with ClassCastException for any
                    // subclass other than ImagePreviewNewActivity.
                    injected = true;
                    ((ImagePreviewNewActivityInjector) generatedComponent()).injectImagePreviewNewActivity(((ImagePreviewNewActivity) Hilt_ImagePreviewNewActivity.this));
                }
            }
        });
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory, so view models come through the
        // component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
        // Double-checked locking on the volatile field: the second check inside the lock keeps
        // concurrent first callers from building two managers.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a component-managing application, extrasHolder stays null, which onDestroy's
        // check allows for.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            extrasHolder = lazyComponentManager().getSavedStateHandleHolder();
            // Hand the default creation extras to the holder while it still needs them.
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

}
