/*
 * Provides the forum module's injection graph and injects the application object when it starts.
 * The component manager calls the supplier once, on the first request, and reuses the resulting
 * component afterwards.
 */
package com.mi.global.bbslib.forum;

import com.mi.global.bbslib.commonbiz.CommonBaseApplication;

import dagger.internal.Preconditions;

import foruminjection.DaggerForumComponent;
import foruminjection.ForumComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ForumApplication extends CommonBaseApplication implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The module carries this application as the graph's context; the check would throw
            // only on a null module.
            ApplicationContextModule applicationContextModule = new ApplicationContextModule(Hilt_ForumApplication.this);
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new DaggerForumComponent(applicationContextModule, null);
        }
    });


    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ForumComponent) generatedComponent()).injectForumApplication((ForumApplication) this);
        super.onCreate();
    }
}
