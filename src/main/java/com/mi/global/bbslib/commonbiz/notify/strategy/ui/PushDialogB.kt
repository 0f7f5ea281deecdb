/*
 * Shows the push prompt variant that sends the answer as a fixed 1 or 0. Signed-in users go
 * through updateSetting and everyone else through postDeviceSetting keyed by deviceId. The
 * observers only raise isSwitchOn to true, on a reply with code 0, and never reset it.
 */
package com.mi.global.bbslib.commonbiz.notify.strategy.ui

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.viewmodel.postDeviceSetting
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(PushDialogFragment::class)
class PushDialogB : Hilt_PushDialogB() {

    override fun initData() {
        viewModel.settingsLoading.observe(viewLifecycleOwner) { model ->
            if ((model as? BasicModel)?.code == 0) {
                isSwitchOn = true
            }
            LogUtil.d("PushDialogFragmentB", "非登录-更新用户活动通知 isSwitchOn:$isSwitchOn")
        }
        // The settingError stream is handled like a result: a code of 0 still turns the switch on.
        viewModel.settingError.observe(viewLifecycleOwner){ bean ->
            if ((bean as? BasicModel)?.code == 0){
                isSwitchOn = true
            }
            LogUtil.d("PushDialogFragmentB", "登录状态 - 更新用户活动通知 isSwitchOn:$isSwitchOn")
        }
    }

    override fun onPositiveClick() {
        if (AccountSessionManager.isLoggedIn()){
            viewModel.updateSetting(1,1,"opx")
        }else{
            viewModel.launchWithLoading { viewModel.postDeviceSetting(deviceId, 1, 1) }
        }
        if (isAuthorized) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * A refusal always closes the dialog, whatever the permission state, unlike the positive path.
     */
    override fun onNegativeClick() {
        if (AccountSessionManager.isLoggedIn()){
            viewModel.updateSetting(0,1,"opx")
        }else{
            viewModel.launchWithLoading { viewModel.postDeviceSetting(deviceId, 0, 1) }
        }
        dismissAllowingStateLoss()
    }

    override fun getFragmentTag() = "PushDialogFragmentB"
}
