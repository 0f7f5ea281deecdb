package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.Response.Listener;
import com.mi.global.bbs.inter.PostInterface;

import org.json.JSONObject;

/**
 * Reports success only when errno is exactly 0; a missing errno reads as -1 and counts as failure.
 */
final class PostUtil$1 implements Listener<JSONObject> {
    final PostInterface.onResponseCallBack responseCallBack;

    PostUtil$1(PostInterface.onResponseCallBack onresponsecallback) {
        this.responseCallBack = onresponsecallback;
    }

    @Override
    public final void onResponse(JSONObject jsobject) {
        int errorno = jsobject.optInt("errno", -1);
        if (errorno == 0) {
            this.responseCallBack.onResponseSucceed();
        } else {
            // Falls back to "error" when the server gives no errmsg.
            String errormsg = jsobject.optString("errmsg", "error");
            this.responseCallBack.onResponseFailed(errormsg);
        }
    }
}
