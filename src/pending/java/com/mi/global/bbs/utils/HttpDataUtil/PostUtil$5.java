package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.Response.Listener;
import com.mi.global.bbs.inter.PostInterface;

import org.json.JSONObject;

/**
 * Same handling as the getHomeData listener but without logging the body; a missing errno reads as
 * -1 and fails.
 */
final class PostUtil$5 implements Listener<JSONObject> {
    final PostInterface.onDataResponseCallBack responseCallBack;

    PostUtil$5(PostInterface.onDataResponseCallBack ondataresponsecallback) {
        this.responseCallBack = ondataresponsecallback;
    }

    @Override
    public final void onResponse(JSONObject jsobject) {
        int errorno = jsobject.optInt("errno", -1);
        // An absent "data" key gives an empty string rather than null.
        String data = jsobject.optString("data");
        if (errorno == 0) {
            this.responseCallBack.onResponseSucceed(data);
        } else {
            String errormsg = jsobject.optString("errmsg", "error");
            this.responseCallBack.onResponseFailed(errormsg);
        }
    }
}
