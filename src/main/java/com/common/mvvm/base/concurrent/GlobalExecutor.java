/*
 * Shares one eagerly built pool named "global", with 15 core threads, 20 maximum and
 * keepLiveSeconds of 100.
 */
package com.common.mvvm.base.concurrent;

public class GlobalExecutor extends ThreadExecutorObservable {

    private static final GlobalExecutor INSTANCE = new GlobalExecutor();

    private GlobalExecutor() {
        super(15, 20, 100, "global");
    }

    public static GlobalExecutor getInstance() {
        return INSTANCE;
    }
}
