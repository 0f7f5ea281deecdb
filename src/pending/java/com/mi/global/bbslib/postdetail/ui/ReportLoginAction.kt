package com.mi.global.bbslib.postdetail.ui

import androidx.lifecycle.lifecycleScope
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.reportUser
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Runs after the login gate of the report screen: kind 2 reports the user (userId), kind 3 the
 * event (activityId), each with the reason checked in the list. The outcome goes to
 * commonViewModel.reportError, a failed request as code -1.
 */
class ReportLoginAction(val activity: ReportActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        val adapter = activity.adapter
        val reason = adapter.items.getOrNull(adapter.selectedPosition) ?: ""
        val token = UserCache.getCsrfToken()
        activity.lifecycleScope.launch {
            val model = try {
                if (kind == 2) {
                    reportUser(activity.userId ?: "", reason, token)
                } else {
                    val body = JSONObject().put("activity_id", activity.activityId).put("audit_reason", reason)
                        .toString().toRequestBody(MediaTypes.jsonMediaType)
                    ApiServices.awaitCall(ApiServices.getCommonApiService2().reportActivity(body, token))
                }
            } catch (e: Exception) {
                BasicModel(-1, Unit, e.message ?: "")
            }
            activity.commonViewModel.reportError.value = model
        }
    }
}
