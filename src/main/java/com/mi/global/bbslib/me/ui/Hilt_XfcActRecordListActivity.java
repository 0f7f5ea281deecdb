/*
 * Gives XfcActRecordListActivity its Hilt wiring: an activity component built on first use, member
 * injection run once when a context becomes available, a Hilt-wrapped ViewModel factory, and a
 * SavedStateHandleHolder that is set up in onCreate and cleared in onDestroy. The constructor's
 * listener and onCreate both reach the component through componentManager(), so they share one
 * manager per activity instance.
 */
package com.mi.global.bbslib.me.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public abstract class Hilt_XfcActRecordListActivity extends CommonBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check in componentManager() never returns a manager that is
     * only partly built.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_XfcActRecordListActivity() {
        // A repeated context callback finds the flag set and does nothing. The casts need an
        // XfcActRecordListInjector component and an XfcActRecordListActivity instance.
        addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((XfcActRecordListInjector) generatedComponent()).injectXfcActRecordListActivity((XfcActRecordListActivity) this); } });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // double-checked lazy creation
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory serves as Hilt's fallback for ViewModels that Hilt does not
        // provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This step runs only when the application also implements dagger.hilt.internal.GeneratedComponentManager. Otherwise extrasHolder
        // stays null, and onDestroy allows for that.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.extrasHolder = holder;
            // Only a holder with no extras yet receives the default creation extras.
            if (holder.isInvalid()) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder2 = this.extrasHolder;
        // Null when the application was not a GeneratedComponentManager during onCreate, so
        // nothing is cleared.
        if (extrasHolder2 != null) {
            extrasHolder2.clear();
        }
    }
}
