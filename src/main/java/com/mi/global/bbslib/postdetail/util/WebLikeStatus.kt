package com.mi.global.bbslib.postdetail.util

import com.mi.global.bbslib.commonbiz.model.UpdateLikeStatusModel
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView
import org.json.JSONObject

/**
 * Tells the page in [webView] that a post's like changed elsewhere in the app (the EventBus
 * UpdateLikeStatusModel the web screens receive): its function updateLikeStatus gets
 * {aid, like, likeCnt}, the model's fields.
 */
fun notifyLikeStatus(webView: ProgressBarWebView, model: UpdateLikeStatusModel) {
    val json = JSONObject().put("aid", model.aid).put("like", model.like).put("likeCnt", model.likeCnt)
    webView.callJsMethod("javascript:updateLikeStatus($json)")
}
