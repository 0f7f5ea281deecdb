/*
 * Creates the headlines module's injection graph and uses it to inject the application object
 * during startup. The component manager builds the component lazily through the supplier below, on
 * the first request, and returns the cached instance on later calls.
 */
package com.mi.global.bbslib.headlines;

import com.mi.global.bbslib.commonbiz.CommonBaseApplication;

import dagger.internal.Preconditions;

import headlinesinjection.DaggerHeadlinesComponent;
import headlinesinjection.HeadlinesComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HeadlinesApplication extends CommonBaseApplication implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // This application becomes the context the graph hands out.
            ApplicationContextModule applicationContextModule = new ApplicationContextModule(Hilt_HeadlinesApplication.this);
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new DaggerHeadlinesComponent(applicationContextModule, null);
        }
    });


    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((HeadlinesComponent) generatedComponent()).injectHeadlinesApplication((HeadlinesApplication) this);
        super.onCreate();
    }
}
