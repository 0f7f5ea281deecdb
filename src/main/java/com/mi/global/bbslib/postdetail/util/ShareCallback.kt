package com.mi.global.bbslib.postdetail.util

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.google.android.gms.internal.mlkit_code_scanner.h7
import com.mi.global.bbslib.postdetail.view.ShareResultReporter

/**
 * Bridges Facebook share outcomes to the reporter; a cancelled share counts as a failure, the same
 * as an error. The reporter may be null, in which case outcomes are only logged.
 */
class ShareCallback(val callback: ShareResultReporter?) :
    FacebookCallback<Sharer.Result> {
    override fun onCancel() {
        h7.b("ShareHelper", "onCancel")
        callback?.reportShareFailure()
    }

    override fun onError(error: FacebookException) {
        h7.b("ShareHelper", "onError:${error.message}")
        callback?.reportShareFailure()
    }

    override fun onSuccess(result: Sharer.Result) {
        h7.b("ShareHelper", "onSuccess")
        callback?.reportShareSuccess()
    }
}
