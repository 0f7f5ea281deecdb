package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.R;

/**
 * Any transport failure is logged and then reported to the caller as no_network.
 */
class PostUtil$8$2 implements ErrorListener {
    final PostUtil$8 task;

    PostUtil$8$2(PostUtil$8 task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.e(PostUtil.TAG, volleyError.toString());
        this.task.replyCallBack.onReplyFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
    }
}
