package com.mi.global.bbslib.postdetail.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import com.mi.global.bbslib.me.ui.ActivityContextCallback;

import viewmodels.ViewModelFactoryHelper;
import managers.ComponentManager;
import managers.CreationExtrasHolder;
import components.GeneratedComponentHolder;

/**
 * Base for UpgradeFeaturesActivity that lazily builds one ComponentManager per instance and
 * exposes it as this activity's generated component.
 */
public abstract class Hilt_UpgradeFeaturesActivity extends CommonBaseActivity implements GeneratedComponentHolder {
    public CreationExtrasHolder extrasHolder;
    public volatile ComponentManager componentManager;
    public final Object lock;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentHolder componentManager() {
        return getComponentManager();
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once set, and the
     * second null check under lock keeps two racing threads from each creating a manager.
     */
    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created here go through the component manager's
        // setup instead of plain construction.
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hand the view-model creation extras to the holder when the application provides components
        if (getApplication() instanceof GeneratedComponentHolder) {
            CreationExtrasHolder holder = getComponentManager().extrasHolder();
            this.extrasHolder = holder;
            if (holder.hasExtras()) {
                this.extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the stored extras so the holder keeps no reference to this destroyed activity's
        // creation extras.
        super.onDestroy();
        CreationExtrasHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    public Hilt_UpgradeFeaturesActivity() {
        this.lock = new Object();
        this.injected = false;
        // Registered in the constructor so the callback runs when the context becomes available,
        // before onCreate.
        addOnContextAvailableListener(new ActivityContextCallback(this, 21));
    }
}
