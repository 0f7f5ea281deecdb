/*
 * Sets up dependency injection for SearchTopicActivity: a listener registered in the constructor
 * runs once when the context is ready and injects through SearchTopicInjector. The activity
 * component comes from a manager that is created lazily, guarded by a volatile field and a lock,
 * and cached for all later calls. Default view-model creation goes through an injection-aware
 * factory. The saved-state holder is given creation extras in onCreate when it reports itself
 * invalid, and it is cleared in onDestroy.
 */
package com.mi.global.bbslib.postdetail.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_SearchTopicActivity extends CommonBaseActivity implements GeneratedComponentManager {

    public SavedStateHandleHolder extrasHolder;

    public final Object lock = new Object();
    /**
     * Volatile so that the double-checked read outside the lock is sound.
     */
    public volatile ActivityComponentManager componentManagerCache;
    /**
     * Guards the listener body; once true, the injection is not repeated.
     */
    public boolean injected = false;

    public Hilt_SearchTopicActivity() {
        // Context availability precedes onCreate's body, so subclass code sees injected fields;
        // only SearchTopicActivity passes the cast.
        addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((SearchTopicInjector) generatedComponent()).injectSearchTopicActivity((SearchTopicActivity) this); } });
    }

    public final ActivityComponentManager activityComponentManager() {
        // Second null test under the lock stops two threads that both saw null from each storing a
        // manager.
        if (this.componentManagerCache == null) {
            synchronized (this.lock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through the injection graph while keeping the platform
        // factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only applications that implement GeneratedComponentManager lead to a holder; otherwise
        // extrasHolder remains null.
        super.onCreate(savedInstanceState);
        // The holder only takes the creation extras when it asks for them.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.extrasHolder = activityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.extrasHolder != null) {
            this.extrasHolder.clear();
        }
    }
}
