/*
 * Handles two kinds of results for the welcome profile screen, chosen by `$kind`. Kind 0 receives
 * an image-upload response: it stores and shows the first uploaded URL as the avatar, then toasts
 * either success or an upload error. Any other kind receives a profile-submit response. It
 * dismisses the loading dialog and, on code 0, tracks the event, caches nickname and avatar in
 * MMKV, routes onward and finishes the activity.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import coil.load
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import router.RouteNavigator
import analytics.EventParams

class WelcomeResultHandler(
    val activity: WelcomeActivity,
    val `$kind`: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (`$kind`) {
            0 -> {
                val result = value as ImagesUploadModel?
                if (result != null && result.code == 0) {
                    // If data or image_list is null, url becomes null and is still stored and
                    // loaded.
                    val url = result.data?.image_list?.get(0)?.url
                    activity.avatarUrl = url
                    activity.binding.avatarImage.load(url)
                    activity.toast(StringResourceIds.str_upload_success)
                } else {
                    MediaUploadUtils.toastImageUploadError(activity, result)
                }
            }

            else -> {
                // Unlike kind 0, the value is cast as non-null, so this branch expects a response
                // object.
                val result = value as BasicModel
                activity.hideLoadingDialog()
                if (result.code == 0) {
                    AnalyticsTracker.trackEvent("SubmitProfile", EventParams(25).build())
                    val userName = activity.binding.nicknameInput.text.toString()
                    val avatarUrl = activity.avatarUrl
                    // Empty fields are not written, so values cached earlier stay in place.
                    if (!TextUtils.isEmpty(userName)) {
                        MMKV.defaultMMKV().encode("key_user_name", userName)
                    }
                    if (!TextUtils.isEmpty(avatarUrl)) {
                        MMKV.defaultMMKV().encode("key_user_avatar", avatarUrl)
                    }
                    // selfIntroduce chooses between the introduction page and the main page.
                    if (activity.selfIntroduce) {
                        RouteNavigator.getInstance()
                        RouteNavigator.build("/me/introduction").navigation()
                    } else {
                        RouteNavigator.getInstance()
                        RouteNavigator.build("/app/mainPage").navigation()
                    }
                    activity.finish()
                } else if (!TextUtils.isEmpty(result.msg)) {
                    activity.toast(result.msg)
                }
            }
        }
    }
}
