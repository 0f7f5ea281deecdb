package com.mi.global.bbslib.me.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

/**
 * Base for MeMainActivity that injects dependencies once, when the activity context becomes
 * available.
 */
public abstract class Hilt_MeMainActivity extends CommonBaseActivity implements ji.b_2 {
    public volatile hi.b_2 activityComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Constructs the {@code Hilt_MeMainActivity} and registers the necessary callbacks.
     */
    public Hilt_MeMainActivity() {
        // The listener is registered in the constructor so injection runs before onCreate's body
        // runs.
        super();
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
        return gi.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag keeps injection to a single run even if the context callback fires again.
     */
    private void inject() {
        if (!injected) {
            injected = true;
            ((MeMainActivity_GeneratedInjector) generatedComponent()).injectMeMainActivity((MeMainActivity) this);
        }
    }


    public hi.l_2 creationExtrasHolder;

    public ji.b_2 componentManager() {
        return activityComponentManager();
    }

    /**
     * Double-checked lock: the volatile field lets readers skip the lock once the manager exists.
     */
    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public final hi.b_2 activityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new hi.b_2(this);
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Only when the application also provides components are the default creation extras kept in
     * the holder, and only if its check passes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ji.b_2) {
            creationExtrasHolder =
                    activityComponentManager().b();
            if (creationExtrasHolder.a()) {
                creationExtrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * The extras are cleared on destroy so the holder keeps no reference to this activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (creationExtrasHolder != null) {
            creationExtrasHolder.a = null;
        }
    }
}
