package com.mi.global.bbslib.postdetail.ui.growth;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import com.mi.global.bbslib.postdetail.event.ActivityContextListener;

public abstract class Hilt_GrowthPlanActivity extends CommonBaseActivity implements th.b_2 {
    public volatile rh.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public rh.l_2 creationExtrasHolder;

    public Hilt_GrowthPlanActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this, 21));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the application itself implements th.b_2; otherwise
        // creationExtrasHolder stays null, which onDestroy tolerates.
        if (getApplication() instanceof th.b_2) {
            creationExtrasHolder = lazyComponentManager().b();
            if (creationExtrasHolder.a()) {
                creationExtrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        rh.l_2 creationExtrasHolder = this.creationExtrasHolder;
        if (creationExtrasHolder != null) {
            // Clears the stored extras when the activity is destroyed so the holder does not keep
            // them after this activity is gone.
            creationExtrasHolder.a = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first read skip the lock once
     * set, and the second null check inside the lock stops two threads each building their own
     * rh.b_2.
     */
    public final rh.b_2 lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new rh.b_2(this);
                }
            }
        }
        return componentManager;
    }

    public th.b_2 componentManager() {
        return lazyComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qh.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
