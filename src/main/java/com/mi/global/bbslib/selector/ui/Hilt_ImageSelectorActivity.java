/*
 * Ties an ImageSelectorActivity to Hilt. The constructor registers the shared
 * ActivityInjectionListener with index 0, which injects the activity once through
 * generatedComponent. The component manager is created lazily and shared by generatedComponent and
 * componentManager. onCreate stores the saved-state holder only when the application is a
 * component manager, and onDestroy clears the holder when present.
 */
package com.mi.global.bbslib.selector.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public abstract class Hilt_ImageSelectorActivity extends CommonBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    public final Object lock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;
    /**
     * Read and set by ActivityInjectionListener, so that injection happens only on the first
     * context callback.
     */
    public boolean injected = false;

    public Hilt_ImageSelectorActivity() {
        // Index 0 makes the listener cast this to ImageSelectorActivity; any other index would
        // fail at that cast.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
        // Uses double-checked locking on the volatile field, so concurrent first calls still
        // create just one manager.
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
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            extrasHolder = lazyComponentManager().getSavedStateHandleHolder();
            // Hand the default creation extras to the holder while it still needs them.
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application was not a component manager, because onCreate then never
        // fetched a holder.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

}
