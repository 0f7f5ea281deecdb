package com.mi.global.bbslib.selector.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

/**
 * Activity base that builds its injection component lazily and injects the subclass once, when a
 * context first becomes available.
 */
public abstract class Hilt_ImageSelectorActivity extends CommonBaseActivity implements ji.b_2 {
    public volatile hi.b_2 component;
    public final Object lock = new Object();
    public hi.l_2 extrasHolder;
    public boolean injected = false;

    public Hilt_ImageSelectorActivity() {
        // Index 0 selects the image selector case in ActivityInjectionListener; changing it sends
        // injection to another branch.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
    }

    public ji.b_2 componentManager() {
        return lazyComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gi.d_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked creation: the volatile field plus the lock make sure only one component is
     * built even if two threads ask at once.
     */
    public final hi.b_2 lazyComponentManager() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new hi.b_2(this);
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ji.b_2) {
            extrasHolder = lazyComponentManager().b();
            // Hand the default creation extras to the holder while it still needs them.
            if (extrasHolder.a()) {
                extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }

}
