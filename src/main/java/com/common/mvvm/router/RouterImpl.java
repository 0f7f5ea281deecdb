/*
 * A single shared instance turns a path, an optional bundle and an optional flag into an ARouter
 * Postcard, then navigates it from the given activity.
 */
package com.common.mvvm.router;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Route paths opened through ARouter.
 */
public class RouterImpl implements IRouter {

    private static final RouterImpl INSTANCE = new RouterImpl();

    private RouterImpl() {
    }

    public static RouterImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void startActivity(Activity activity, String path, Bundle bundle, int flag, IRouterCallBack callback, int reqCode) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (bundle != null) {
            postcard.with(bundle);
        }
        // A flag of -1 leaves the Postcard's default flags untouched.
        if (flag != -1) {
            postcard.withFlags(flag);
        }
        // reqCode and callback are handed to ARouter unchanged.
        postcard.navigation(activity, reqCode, callback);
    }
}
