package com.mi.global.bbslib.me.ui

import android.app.Activity
import com.mi.global.bbslib.commonbiz.model.UploadBgImgResultModel
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import kotlinx.coroutines.Dispatchers
import event.ChangeBackgroundEvent
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The change-background screen's click and observers, selected by kind: 0 the default-background
 * button, 1 the discover answer, 2 the background answer (upload or default), 3 the user's info.
 */
class ChangeBackgroundCallbacks(private val activity: ChangeBackgroundActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // Guess: the default background is points/background/change-style (the one background
                // call without a picture); its answer goes where the upload's answer goes.
                activity.showLoadingDialog()
                val viewModel = activity.viewModel
                viewModel.launchWithLoading {
                    val answer = withContext(Dispatchers.IO) {
                        ApiServices.awaitCall(ApiServices.getMeApiService2().changeBackgroundStyle())
                    }
                    viewModel.repliesErrorData.value = UploadBgImgResultModel(answer.code, null, answer.msg)
                }
            }
            1 -> activity.hideLoadingDialog()
            2 -> {
                val model = p0 as UploadBgImgResultModel? ?: return
                activity.hideLoadingDialog()
                if (model.code == 0) {
                    ToastUtils.showToastResId(StringResourceIds.str_success, activity)
                    activity.setResult(Activity.RESULT_OK)
                    // The user center reloads the user, so the new background shows there.
                    EventBus.getDefault().post(ChangeBackgroundEvent())
                    activity.finish()
                } else {
                    ToastUtils.showToast(activity, model.msg)
                }
            }
            else -> {
                // The user's level decides what the upload button offers (ActionCallback kind 7).
                val model = p0 as UserCenterModel? ?: return
                activity.userData = model.data
            }
        }
    }
}
