package com.mi.global.bbslib.postdetail.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.account.ui.LoginAccountActivity;
import com.mi.global.bbslib.me.ui.ActivityContextListener2;

/**
 * Base for the login activity that creates one component manager per instance and carries the
 * view-model creation extras.
 */
public abstract class Hilt_LoginMiddleActivity extends LoginAccountActivity implements ji.b_2 {
    public volatile hi.b_2 cachedComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public hi.l_2 extrasHolder;

    public Hilt_LoginMiddleActivity() {
        // The listener runs once a context is available, before onCreate, and the value 5 selects
        // which activity it serves.
        addOnContextAvailableListener(new ActivityContextListener2(this, 5));
    }

    public ji.b_2 componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public final hi.b_2 activityComponentManager() {
        // Double-checked locking on a volatile field, so only one manager is built even under
        // concurrent calls.
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new hi.b_2(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are stored only when the application implements ji.b_2, so extrasHolder stays
        // null otherwise.
        if (getApplication() instanceof ji.b_2) {
            extrasHolder = activityComponentManager().b();
            if (extrasHolder.a()) {
                extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder, which happens when the application does not
        // implement ji.b_2.
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gi.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
