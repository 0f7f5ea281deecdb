/*
 * Module start-up hook: init points the HTTP proxy at the service-provider implementation and then
 * initialises the network layer with the application and a callback that always returns false.
 */
package com.xiaomi.bbs.recruit.api;

import android.app.Application;

import com.common.network.IModuleBaseApp;
import com.common.utils.Lg;
import com.xiaomi.bbs.recruit.api.network.BBSHttpProxy;
import com.xiaomi.bbs.recruit.api.network.BBSNetworkApi;
import com.xiaomi.bbs.recruit.api.provider.BBSServiceProvider;

public class BBSModuleApp implements IModuleBaseApp {

    private final String TAG = "BBSModuleApp";
    /**
     * modules目录下子模块名
     */
    private final static String[] MODULE_APP_NAMES = new String[]{
            "com.fanmiot.elder.ElderModuleApp"
    };

    @Override
    public void init(Application application) {
        Lg.d(TAG, "start init");
        // This must run before any request goes through BBSHttpProxy, which forwards get, post and
        // upload calls to the object set here.
        BBSHttpProxy.getInstance().init(BBSServiceProvider.getInstance());
        BBSNetworkApi.getInstance().init(() -> false, application);
    }
}
