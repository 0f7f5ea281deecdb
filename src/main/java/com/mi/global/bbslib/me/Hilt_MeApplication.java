/*
 * Supplies the me module's injection graph and injects the application object at startup. The
 * component manager invokes the supplier only on the first request and returns that one component
 * on every later call.
 */
package com.mi.global.bbslib.me;

import com.mi.global.bbslib.commonbiz.CommonBaseApplication;

import dagger.internal.Preconditions;

import meinjection.DaggerMeComponent;
import meinjection.MeComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MeApplication extends CommonBaseApplication implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The graph's context module wraps this application instance.
            ApplicationContextModule applicationContextModule = new ApplicationContextModule(Hilt_MeApplication.this);
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new DaggerMeComponent(applicationContextModule, null);
        }
    });


    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((MeComponent) generatedComponent()).injectMeApplication((MeApplication) this);
        super.onCreate();
    }
}
