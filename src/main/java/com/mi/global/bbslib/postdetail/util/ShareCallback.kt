/*
 * Passes a Facebook share result to an optional ShareResultReporter: success reports success,
 * while cancel and error both report failure. Each outcome is logged under "ShareHelper", and with
 * a null reporter only the log happens.
 */
package com.mi.global.bbslib.postdetail.util

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.postdetail.view.ShareResultReporter

class ShareCallback(val callback: ShareResultReporter?) :
    FacebookCallback<Sharer.Result> {
    override fun onCancel() {
        LogUtil.d("ShareHelper", "onCancel")
        callback?.reportShareFailure()
    }

    override fun onError(error: FacebookException) {
        LogUtil.d("ShareHelper", "onError:${error.message}")
        callback?.reportShareFailure()
    }

    override fun onSuccess(result: Sharer.Result) {
        LogUtil.d("ShareHelper", "onSuccess")
        callback?.reportShareSuccess()
    }
}
