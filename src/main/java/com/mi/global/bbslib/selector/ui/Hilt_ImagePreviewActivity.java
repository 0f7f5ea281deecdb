package com.mi.global.bbslib.selector.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import com.mi.global.bbslib.me.ui.ActivityContextInjector;

/**
 * Activity base that builds its injection component lazily and injects the subclass once, when a
 * context first becomes available.
 */
public abstract class Hilt_ImagePreviewActivity extends CommonBaseActivity implements ji.b_2 {
    public volatile hi.b_2 component;
    public final Object lock = new Object();
    public hi.l_2 extrasHolder;
    public boolean injected = false;

    public Hilt_ImagePreviewActivity() {
        // Index 29 picks which activity the injector handles; it must match the case for this
        // class.
        addOnContextAvailableListener(new ActivityContextInjector(this, 29));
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
    public void onDestroy() {
        super.onDestroy();
        // Clearing the extras on destroy drops the holder's hold on this activity's creation
        // extras.
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }

}
