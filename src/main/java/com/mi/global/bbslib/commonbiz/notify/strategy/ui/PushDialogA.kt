/*
 * Shows the push prompt variant that sends the user's yes or no answer to the server.
 * recordPushChoice uses the account route for signed-in users and the device route keyed by
 * deviceId for everyone else, then starts a recommendation load. The two observers set isSwitchOn
 * to true when a reply has code 0 and never reset it. After a positive answer, the base dialog
 * handles the permission request.
 */
package com.mi.global.bbslib.commonbiz.notify.strategy.ui

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.viewmodel.LoadRecommendDataBlock
import com.mi.global.bbslib.commonbiz.viewmodel.NotificationSettingsUpdater
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.viewmodel.postDeviceSetting
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(PushDialogFragment::class)
class PushDialogA : Hilt_PushDialogA() {

    /**
     * Maps the answer to 1 or 0. For example, false sends 0 through whichever route applies.
     * LoadRecommendDataBlock runs in both cases.
     */
    fun recordPushChoice(isAgreed: Boolean){
        if (AccountSessionManager.isLoggedIn()){
            val isAgreedInt = if (isAgreed) 1 else 0
            viewModel.launchWithLoading(NotificationSettingsUpdater(isAgreedInt, 1, viewModel))
        }else{
            val isAgreedInt = if (isAgreed) 1 else 0
            viewModel.launchWithLoading { viewModel.postDeviceSetting(deviceId, isAgreedInt, 1) }
        }
        viewModel.launch(LoadRecommendDataBlock(viewModel))
    }

    override fun initData() {
        viewModel.settingsLoading.observe(viewLifecycleOwner) { model ->
            if ((model as? BasicModel)?.code == 0) {
                isSwitchOn = true
            }
            LogUtil.d("PushDialogFragmentA", "非登录-更新用户活动通知 isSwitchOn:$isSwitchOn")
        }
        viewModel.saveStatus.observe(viewLifecycleOwner){ model ->
            if ((model as? BasicModel)?.code == 0) {
                isSwitchOn = true
            }
            LogUtil.d("PushDialogFragmentA", "更新全部通知设置的开关 isSwitchOn:$isSwitchOn")
        }
    }

    /**
     * Dismisses only when permission is already held. Otherwise the base click handler goes on to
     * request permission after this returns.
     */
    override fun onPositiveClick() {
        recordPushChoice(true)
        if (isAuthorized) {
            dismissAllowingStateLoss()
        }
    }

    override fun onNegativeClick() {
        recordPushChoice(false)
        dismissAllowingStateLoss()
    }

    override fun getFragmentTag() = "PushDialogFragmentA"
}
