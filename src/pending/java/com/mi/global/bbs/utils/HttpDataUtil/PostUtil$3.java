package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.Response.Listener;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.inter.PostInterface;

import org.json.JSONObject;

/**
 * Passes the raw "data" value on as a string and leaves parsing to the callback.
 */
final class PostUtil$3 implements Listener<JSONObject> {
    final PostInterface.onDataResponseCallBack responseCallBack;

    PostUtil$3(PostInterface.onDataResponseCallBack ondataresponsecallback) {
        this.responseCallBack = ondataresponsecallback;
    }

    @Override
    public final void onResponse(JSONObject jsobject) {
        // Logs the whole response body before errno is checked.
        LogUtil.d(PostUtil.TAG, "getHomeData response  response" + jsobject.toString());
        int errorno = jsobject.optInt("errno", -1);
        // Read before errno is checked; optString returns an empty string when the key is absent.
        String data = jsobject.optString("data");
        if (errorno == 0) {
            this.responseCallBack.onResponseSucceed(data);
        } else {
            String errormsg = jsobject.optString("errmsg", "error");
            this.responseCallBack.onResponseFailed(errormsg);
        }
    }
}
