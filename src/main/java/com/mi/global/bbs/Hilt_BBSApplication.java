/*
 * Base Application that owns the singleton component and injects BBSApplication's fields in
 * onCreate before CommonBaseApplication's start-up runs. The component is built from the supplier
 * below, with this application as its context module.
 */
package com.mi.global.bbs;

import com.mi.global.bbslib.commonbiz.CommonBaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BBSApplication extends CommonBaseApplication implements GeneratedComponentManager<Object> {

    /**
     * The supplier is invoked once, when the component is first needed. Every later
     * generatedComponent() call returns the instance the manager holds.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerBBSApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_BBSApplication.this))
                    .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Injection comes before super.onCreate, so injected fields such as db are set before any code
     * in the base onCreate runs.
     */
    @Override
    public void onCreate() {
        ((BBSApplication_GeneratedInjector) generatedComponent()).injectBBSApplication((BBSApplication) this);
        super.onCreate();
    }
}
