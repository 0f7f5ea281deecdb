package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.ac;
import com.android.volley.w;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.R;
import com.mi.global.bbs.inter.PostInterface;

/**
 * Reports every transport error as no_network; the logged label reads changeFavState although this
 * serves getHomePostData.
 */
final class PostUtil$6 implements w {
    final PostInterface.onDataResponseCallBack responseCallBack;

    PostUtil$6(PostInterface.onDataResponseCallBack ondataresponsecallback) {
        this.responseCallBack = ondataresponsecallback;
    }

    @Override
    public final void onErrorResponse(ac error) {
        this.responseCallBack.onResponseFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
        LogUtil.d(PostUtil.TAG, "changeFavState onErrorResponse " + error.toString());
    }
}
