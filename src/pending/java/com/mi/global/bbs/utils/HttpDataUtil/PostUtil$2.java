package com.mi.global.bbs.utils.HttpDataUtil;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.R;
import com.mi.global.bbs.inter.PostInterface;

/**
 * Any transport error is shown to the caller as the no_network string, whatever the real cause;
 * the real error is only logged.
 */
final class PostUtil$2 implements ErrorListener {
    final PostInterface.onResponseCallBack responseCallBack;

    PostUtil$2(PostInterface.onResponseCallBack onresponsecallback) {
        this.responseCallBack = onresponsecallback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.responseCallBack.onResponseFailed(AppApplication.getInstance().getResources().getString(R.string.no_network));
        LogUtil.d(PostUtil.TAG, "changeFavState onErrorResponse " + error.toString());
    }
}
