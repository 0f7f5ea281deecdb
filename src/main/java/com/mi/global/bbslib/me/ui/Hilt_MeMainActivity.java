/*
 * Adds Hilt field injection to MeMainActivity. A listener registered in the constructor calls
 * inject once the activity has a context, and inject takes the activity component from an
 * ActivityComponentManager built lazily, injecting the subclass at most once. onCreate gives the
 * manager's saved-state holder the default ViewModel creation extras when it is invalid, onDestroy
 * clears it, and the default ViewModel factory is routed through Hilt.
 */
package com.mi.global.bbslib.me.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public abstract class Hilt_MeMainActivity extends CommonBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile so the double-checked lock in activityComponentManager hands other threads a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Constructs the {@code Hilt_MeMainActivity} and registers the necessary callbacks.
     */
    public Hilt_MeMainActivity() {
        super();
        // Registered in the constructor, before the activity has a context, so subclasses never
        // need to call inject themselves.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void inject() {
        if (!injected) {
            // The flag is set before injecting; casting this fails with ClassCastException for any
            // subclass other than MeMainActivity.
            injected = true;
            ((MeMainInjector) generatedComponent()).injectMeMainActivity((MeMainActivity) this);
        }
    }


    /**
     * Stays null unless onCreate ran under an application implementing GeneratedComponentManager.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtrasHolder;

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
        // Lock-free fast path; the second check inside the lock stops two threads from each
        // building a manager.
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            creationExtrasHolder =
                    activityComponentManager().getSavedStateHandleHolder();
            // Extras are written only when the holder is invalid, so a holder that is already
            // valid keeps its extras.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * final, so subclasses cannot override this; the holder is cleared after super.onDestroy
     * whenever onCreate set it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }
}
