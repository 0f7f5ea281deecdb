package com.mi.global.bbs.http;

import android.os.Build;
import android.text.TextUtils;

import com.mi.global.bbslib.commonbiz.CommonBaseApplication;
import com.mi.global.bbslib.commonbiz.utils.CommonUtils;
import com.mi.global.bbslib.commonui.utils.SpUtils;

/**
 * What the older bbs requests (SimpleReq, MiJsonObjectRequest, VolleyReq) ask of the app: the
 * cookies and the device line of their headers, and what an expired login does.
 */
public class ReqHelper {

    /**
     * The signed-in session and the app's fields in the cookie layout of the app's own requests
     * (ApiInterceptor): "new_bbs_serviceToken=T;versionCode=V;deviceId=D;", the token only when
     * signed in.
     */
    public static String getCookies() {
        CommonBaseApplication app = CommonBaseApplication.Companion.getApplication();
        String token = SpUtils.INSTANCE.getStringPref(app, "pref_service_token", "");
        StringBuilder cookie = new StringBuilder();
        if (!TextUtils.isEmpty(token)) {
            cookie.append("new_bbs_serviceToken=").append(token).append(";");
        }
        cookie.append("versionCode=").append(CommonUtils.getAppVersionCode(app)).append(";");
        cookie.append("deviceId=").append(CommonUtils.getAndroidIdHash(app)).append(";");
        return cookie.toString();
    }

    /**
     * The Mi-Info header: device maker, model, Android release and the app's version code.
     */
    public static String getDeviceInfo() {
        CommonBaseApplication app = CommonBaseApplication.Companion.getApplication();
        return Build.MANUFACTURER + ";" + Build.MODEL + ";" + Build.VERSION.RELEASE + ";"
                + CommonUtils.getAppVersionCode(app);
    }

    /**
     * Errno 20005: the session has expired. Signing in again is the account screens' job, not a
     * request's, so the request fails here (onFail); onRetry would resend it after a new sign-in.
     */
    public static void onExpiredHandler(Runnable onRetry, Runnable onFail) {
        if (onFail != null) {
            onFail.run();
        }
    }
}
