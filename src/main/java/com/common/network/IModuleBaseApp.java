package com.common.network;

import android.app.Application;

/**
 * Entry point of a feature module, set up once with the application.
 */
public interface IModuleBaseApp {

    void init(Application application);
}
