package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.Response.Listener;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;

import org.json.JSONObject;

/**
 * Handles the reply to a person-targeted reply in the same way as the plain reply listener.
 */
class PostUtil$8$1 implements Listener<JSONObject> {
    final PostUtil$8 task;

    PostUtil$8$1(PostUtil$8 task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject jsobject) {
        // Dereferences jsobject before the null check, so that branch cannot be reached with a
        // null value.
        LogUtil.d(PostUtil.TAG, "sendPostReplyData onResponse " + jsobject.toString());
        if (jsobject == null) {
            this.task.replyCallBack.onReplyFailed("error");
        } else {
            int errorno = jsobject.optInt("errno", -1);
            if (errorno == 0) {
                // A success response without a "data" object would give null here.
                JSONObject jsonData = jsobject.optJSONObject("data");
                String pId = jsonData.optString("pid");
                this.task.replyCallBack.onReplySucceed(pId);
            } else {
                // A missing errmsg passes an empty string to the callback.
                String errormsg = jsobject.optString("errmsg");
                this.task.replyCallBack.onReplyFailed(errormsg);
            }
        }
    }
}
