package com.mi.global.bbslib.postdetail.event;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import com.mi.global.bbslib.me.ui.ActivityContextListener2;

/**
 * Base activity that creates one component manager per instance and carries the view-model
 * creation extras through onCreate and onDestroy.
 */
public abstract class Hilt_EventApplyUsersActivity extends CommonBaseActivity implements ji.b_2 {
    public volatile hi.b_2 cachedComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public hi.l_2 extrasHolder;

    public Hilt_EventApplyUsersActivity() {
        // The listener runs once a context is available, before onCreate, and the value 3 selects
        // which activity it serves.
        addOnContextAvailableListener(new ActivityContextListener2(this, 3));
    }

    public ji.b_2 componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public final hi.b_2 activityComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check keeps two threads from building two managers.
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
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are stored only when the application itself implements ji.b_2, so extrasHolder
        // stays null otherwise.
        if (getApplication() instanceof ji.b_2) {
            extrasHolder = activityComponentManager().b();
            // Creation extras are filled in only when the holder reports it still needs them, so
            // an existing value is not overwritten.
            if (extrasHolder.a()) {
                extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an application that does not implement ji.b_2, where onCreate
        // never set the holder.
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models of this activity can be created through the
        // generated component.
        return gi.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
