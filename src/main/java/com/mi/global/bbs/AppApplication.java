package com.mi.global.bbs;

import android.content.ContextWrapper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.mi.global.bbslib.commonbiz.CommonBaseApplication;

/**
 * The application as the older bbs request code (VolleyReq, MiHttpHttpsRequestHelper,
 * UploadFileTask) asks for it: the running application's context and one Volley request queue,
 * made on first use.
 */
public final class AppApplication extends ContextWrapper {

    private static AppApplication sInstance;

    private RequestQueue mRequestQueue;

    private AppApplication(CommonBaseApplication application) {
        super(application);
    }

    public static synchronized AppApplication getInstance() {
        if (sInstance == null) {
            sInstance = new AppApplication(CommonBaseApplication.Companion.getApplication());
        }
        return sInstance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }
}
