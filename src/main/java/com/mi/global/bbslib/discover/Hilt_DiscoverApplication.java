/*
 * Builds the forum-less discover module's injection graph and injects the application object
 * itself at startup. The component manager creates the component on first request through the
 * supplier below and hands back that same instance on every later call.
 */
package com.mi.global.bbslib.discover;

import com.mi.global.bbslib.commonbiz.CommonBaseApplication;

import dagger.internal.Preconditions;

import discoverinjection.DaggerDiscoverComponent;
import discoverinjection.DiscoverComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DiscoverApplication extends CommonBaseApplication implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            ApplicationContextModule applicationContextModule = new ApplicationContextModule(Hilt_DiscoverApplication.this);
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new DaggerDiscoverComponent(applicationContextModule, null);
        }
    });


    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((DiscoverComponent) generatedComponent()).injectDiscoverApplication((DiscoverApplication) this);
        super.onCreate();
    }
}
