/*
 * A lazily created singleton that forwards each startActivity to the IRouter set by init; until
 * init runs, each call is logged and dropped without navigating.
 */
package com.common.mvvm.router;

import android.app.Activity;
import android.os.Bundle;

import com.common.utils.Lg;

/**
 * The one place screens open other screens by path; init gives it the router that does the work.
 */
public class RouterProxy implements IRouter {

    private static final String TAG = "RouterProxy";
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile RouterProxy mInstance = null;
    private IRouter mRouter;

    private RouterProxy() {
    }

    public static RouterProxy getInstance() {
        if (mInstance == null) {
            synchronized (RouterProxy.class) {
                if (mInstance == null) {
                    mInstance = new RouterProxy();
                }
            }
        }
        return mInstance;
    }

    /**
     * A later call replaces the router for every navigation that follows.
     */
    public void init(IRouter router) {
        mRouter = router;
    }

    @Override
    public void startActivity(Activity activity, String path, Bundle bundle, int flag, IRouterCallBack callback, int reqCode) {
        if (mRouter == null) {
            Lg.e(TAG, "router is not initialised, can't open " + path);
            return;
        }
        mRouter.startActivity(activity, path, bundle, flag, callback, reqCode);
    }
}
