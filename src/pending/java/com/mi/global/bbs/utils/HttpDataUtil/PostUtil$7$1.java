package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.Response.Listener;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;

import org.json.JSONObject;

/**
 * Handles the server reply for a post reply and calls the callback held by the owning task.
 */
class PostUtil$7$1 implements Listener<JSONObject> {
    final PostUtil$7 task;

    PostUtil$7$1(PostUtil$7 task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject jsobject) {
        // jsobject is used here before the null check below, so that check cannot be reached with
        // a null value.
        LogUtil.d(PostUtil.TAG, "sendPostReplyData onResponse " + jsobject.toString());
        if (jsobject == null) {
            this.task.replyCallBack.onReplyFailed("error");
        } else {
            int errorno = jsobject.optInt("errno", -1);
            if (errorno == 0) {
                // On success the pid comes from the nested "data" object; a missing "data" would
                // give null here.
                JSONObject jsonData = jsobject.optJSONObject("data");
                String pId = jsonData.optString("pid");
                this.task.replyCallBack.onReplySucceed(pId);
            } else {
                // No fallback is given, so a missing errmsg passes an empty string.
                String errormsg = jsobject.optString("errmsg");
                this.task.replyCallBack.onReplyFailed(errormsg);
            }
        }
    }
}
