/*
 * Hilt base for AlbumFeedActivity on top of CommonFeedActivity: it injects the subclass once a
 * context exists and sends ViewModel creation through Hilt's factory. One lazily built
 * ActivityComponentManager backs both generatedComponent and the saved-state holder, which
 * onCreate stores and onDestroy clears. Login, logout and refresh callbacks stay abstract.
 */
package com.mi.global.bbslib.headlines.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.postdetail.ui.CommonFeedActivity;

public abstract class Hilt_AlbumFeedActivity extends CommonFeedActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in activityComponentManager sees a manager another
     * thread has already published.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedComponentManager;

    /**
     * The listener fires from ComponentActivity's onCreate, so fields are injected before subclass
     * code that follows super.onCreate; the cast means the running instance must be an
     * AlbumFeedActivity.
     */
    public Hilt_AlbumFeedActivity() {
        // Listener that runs once a context is available.
        addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((AlbumFeedInjector) generatedComponent()).injectAlbumFeedActivity((AlbumFeedActivity) this); } });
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
        // Only a Hilt-enabled application gets the holder; otherwise retainedComponentManager
        // stays null and onDestroy skips the clear.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = activityComponentManager().getSavedStateHandleHolder();
            this.retainedComponentManager = holder;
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
        // Wraps the default factory so ViewModels registered with Hilt are built from the activity
        // component and all others fall back to the default.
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
     * Set before the inject call so repeated context-available dispatches inject only once.
     */
    public boolean injected = false;

    @Override
    public abstract void onLoginSuccess(String userId, String token, String extra);

    @Override
    public abstract void onLogout();

    @Override
    public abstract void onRefresh();
}
