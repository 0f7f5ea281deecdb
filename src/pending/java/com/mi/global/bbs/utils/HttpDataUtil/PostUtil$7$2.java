package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.ac;
import com.android.volley.w;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.R;

/**
 * Logs the error, then tells the caller no_network for any transport failure.
 */
class PostUtil$7$2 implements w {
    final PostUtil$7 task;

    PostUtil$7$2(PostUtil$7 task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(ac volleyError) {
        LogUtil.e(PostUtil.TAG, volleyError.toString());
        this.task.replyCallBack.onReplyFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
    }
}
