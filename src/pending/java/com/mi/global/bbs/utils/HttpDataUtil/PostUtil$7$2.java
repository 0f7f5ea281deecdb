package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.R;

/**
 * Logs the error, then tells the caller no_network for any transport failure.
 */
class PostUtil$7$2 implements ErrorListener {
    final PostUtil$7 task;

    PostUtil$7$2(PostUtil$7 task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.e(PostUtil.TAG, volleyError.toString());
        this.task.replyCallBack.onReplyFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
    }
}
