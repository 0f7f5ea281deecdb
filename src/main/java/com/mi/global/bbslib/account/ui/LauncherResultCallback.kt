/*
 * Handles results of activities launched from LoginAccountActivity, with launcherIndex choosing
 * how: 0 after adding an account, 1 after removing one, and any other value after choosing one.
 * Cases 0 and 2 close the activity when the result is not OK, and case 1 always closes it. Case 0
 * reads "pref_login_system", which AccountResultHandler sets on the no-account path, to pick which
 * view model call fetches the user's data.
 */
package com.mi.global.bbslib.account.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

/**
 * LoginAccountActivity 的 ActivityResult 回调
 * 0: addAccountLauncher 的结果回调
 * 1: removeAccountLauncher 的结果回调
 * 2: chooseAccountLauncher 的结果回调
 */
class LauncherResultCallback(val activity: LoginAccountActivity, val launcherIndex: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (launcherIndex) {
            0 -> {
                val resultCode = result.resultCode
                LogUtil.d("LoginAccountActivity", "addAccountLauncher result:$resultCode")
                if (resultCode == Activity.RESULT_OK) {
                    LogUtil.d("LoginAccountActivity", "addAccount ok")
                    CommonBaseApplication.getApplication()
                    val hasSystemLogin = SpUtils.pref.getBoolean("pref_login_system", false)
                    // With system login, a loading dialog is shown and visibility plus user info
                    // are fetched. Otherwise getUserInfo runs with no dialog.
                    if (hasSystemLogin) {
                        activity.showLoadingDialog()
                        activity.viewModel.getAccountVisibilityUserInfo()
                    } else {
                        activity.viewModel.getUserInfo()
                    }
                } else {
                    activity.finish()
                }
            }

            1 -> {
                val resultCode = result.resultCode
                LogUtil.d("LoginAccountActivity", "removeAccountLauncher result:$resultCode")
                if (resultCode == Activity.RESULT_OK) {
                    LogUtil.d("LoginAccountActivity", "removeAccount ok")
                    // Session data is cleared only when removal succeeds, but the activity
                    // finishes in either case.
                    AccountSessionManager.logoutClear()
                }
                activity.finish()
            }

            else -> {
                val resultCode = result.resultCode
                LogUtil.d("LoginAccountActivity", "chooseAccountLauncher result:$resultCode")
                if (resultCode == Activity.RESULT_OK) {
                    LogUtil.d("LoginAccountActivity", "chooseAccountLauncher ok")
                    val miuiAccook = XiaomiAccountManager.get(CommonBaseApplication.getApplication()).getXiaomiAccount()
                    // The account counts only if one exists and its type equals the expected
                    // string exactly. Otherwise the account is unavailable, and the activity is
                    // not finished here.
                    if (miuiAccook == null || miuiAccook.type != "com.xiaomi") {
                        activity.onMiuiAccountUnavailable()
                    } else {
                        // This uses the same preference key that the visibility handler writes,
                        // recording that the account is now available.
                        SpUtils.putBooleanPref(CommonBaseApplication.getApplication(), "pref_miui_account_available", true)
                        activity.onMiuiAccountAvailable()
                    }
                } else {
                    activity.finish()
                }
            }
        }
    }

}
