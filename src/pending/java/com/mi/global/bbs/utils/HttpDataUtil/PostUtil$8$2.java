package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.ac;
import com.android.volley.w;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.R;

/**
 * Any transport failure is logged and then reported to the caller as no_network.
 */
class PostUtil$8$2 implements w {
    final PostUtil$8 task;

    PostUtil$8$2(PostUtil$8 task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(ac volleyError) {
        LogUtil.e(PostUtil.TAG, volleyError.toString());
        this.task.replyCallBack.onReplyFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
    }
}
