package com.mi.global.bbslib.me.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public abstract class Hilt_XfcManagementListActivity extends CommonBaseActivity implements ji.b_2 {
    public volatile hi.b_2 componentManager;
    public hi.l_2 extrasHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_XfcManagementListActivity() {
        // The listener is registered in the constructor so it runs once a context becomes
        // available. Each activity here passes its own integer.
        addOnContextAvailableListener(new ActivityContextAvailableListener(this, 29));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final hi.b_2 componentManager() {
        // double-checked lazy creation
        if (this.componentManager == null) {
            // The volatile field and the second null check inside the lock mean only one manager
            // is created, even if two threads reach this point together.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new hi.b_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gi.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This step runs only when the application also implements ji.b_2. Otherwise extrasHolder
        // stays null, and onDestroy allows for that.
        if (getApplication() instanceof ji.b_2) {
            hi.l_2 holder = componentManager().b();
            this.extrasHolder = holder;
            if (holder.a()) {
                // This runs after super.onCreate, so the default creation extras come from an
                // activity that is already created.
                this.extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        hi.l_2 extrasHolder2 = this.extrasHolder;
        if (extrasHolder2 != null) {
            // Clearing the field stops the holder from keeping this activity's extras after
            // destroy.
            extrasHolder2.a = null;
        }
    }
}
