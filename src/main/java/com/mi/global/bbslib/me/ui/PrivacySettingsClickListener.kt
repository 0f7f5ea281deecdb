/*
 * Handles clicks on the privacy settings screen by case index: 1 sends a request carrying a hash
 * of the Android id and then branches on login state, while every other index finishes the
 * activity's task. When logged in it shows a done dialog, refetches home data and sets a
 * delete_data_act flag in MMKV. The dialog's two buttons are listeners with indices 2 and 3, so
 * either one finishes the task. When logged out it only reloads home data.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.viewmodel.BasicPostCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.FetchBasicCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.loadLiveData
import com.mi.global.bbslib.commonbiz.viewmodel.PageViewModel
import com.mi.global.bbslib.commonui.ProcessDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import okhttp3.RequestBody
import org.json.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody

class PrivacySettingsClickListener(private val activity: PrivacySettingsActivity, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> activity.finishAffinity()
            1 -> {
                // The body is the JSON object {"dev_id": hash}, sent with the JSON media type.
                val requestBody = JSONObject()
                        .put("dev_id", CommonUtils.getAndroidIdHash(activity)).toString().toRequestBody(MediaTypes.jsonMediaType)
                val accountViewModel = activity.accountViewModel
                // Launched before the login check, so the request is sent whether or not a session
                // exists.
                accountViewModel.launchRequest {
                    BasicPostCoroutine(
                        accountViewModel,
                        requestBody
                    )()
                }
                if (AccountSessionManager.isLoggedIn()) {
                    activity.processAlertDialog.showMessage(
                        processingMessage(activity),
                        StringResourceIds.str_txt_done,
                        StringResourceIds.str_dialog_ok,
                        PrivacySettingsClickListener(
                            activity, 2
                        ),
                        PrivacySettingsClickListener(
                            activity, 3
                        )
                    )

                    val homeViewModel = activity.viewModel
                    homeViewModel.launchRequest {
                        FetchBasicCoroutine(
                            homeViewModel
                        )()
                    }
                    MMKV.defaultMMKV()
                        .encode("delete_data_act", 1)
                } else {
                    val homeViewModel = activity.viewModel
                    homeViewModel.launchRequest {
                        homeViewModel.loadLiveData()
                    }
                }
            }
            else -> activity.finishAffinity()
        }
    }
}
