package com.mi.global.bbslib.me.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

/**
 * Base for the nickname pendant screen; injection is driven by the context-available listener, and
 * saved-state extras are tracked per instance.
 */
public abstract class Hilt_EditNickPendantActivity extends CommonBaseActivity implements ji.b_2 {
    public volatile hi.b_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public hi.l_2 savedStateHolder;

    public Hilt_EditNickPendantActivity() {
        // Registered in the constructor so it fires before onCreate; the second argument picks
        // which screen the shared injector serves.
        addOnContextAvailableListener(new ContextAvailableInjector(this, 1));
    }

    public ji.b_2 componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public final hi.b_2 activityComponentManager() {
        // Double-checked locking on a volatile field, so one component manager is shared even
        // under concurrent first access.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new hi.b_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gi.d_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        // Skipped when the application is not a component holder; savedStateHolder then stays
        // null, which onDestroy allows for.
        if (app instanceof ji.b_2) {
            hi.l_2 savedStateHolder =
                    activityComponentManager().b();
            this.savedStateHolder = savedStateHolder;
            // Extras are filled only when the holder reports it needs them, so an existing value
            // is not overwritten.
            if (savedStateHolder.a()) {
                savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the extras so the holder does not keep this destroyed activity's creation data.
        if (savedStateHolder != null) {
            savedStateHolder.a = null;
        }
    }


}
