/*
 * Sends each Result back to LoginAccountActivity, with handlerIndex choosing how: 0 handles the
 * account visibility lookup, 1 handles the add-account result by launching the Intent it carries,
 * and any other value handles user info by notifying session listeners. The "pref_login_system"
 * flag written on the no-account path later decides whether that Intent runs unchanged or is
 * redirected to SSOAccountLoginActivity. Success and failure are checked separately, and every
 * failure ends in onMiuiAccountUnavailable or onLoginFailed.
 */
package com.mi.global.bbslib.account.ui

import android.content.Intent
import android.os.Bundle
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility
import app.user.UserInfo
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

/**
 * LoginAccountActivity 的结果处理回调
 * 0 获取账号可见性结果监听
 * 1 添加账号结果监听
 * 2 获取用户信息结果监听
 */
class AccountResultHandler(val activity: LoginAccountActivity, val handlerIndex: Int) : (Result<*>) -> Unit {
    override fun invoke(it: Result<*>) {
        when (handlerIndex) {
            0 -> {
                // The value is read before the success check; on failure getOrNull gives null, so
                // the cast to a nullable type yields null and the exception branch below handles
                // the result.
                val xmAccountVisibility = it.getOrNull() as XmAccountVisibility?
                if (it.isSuccess) {
                    // A success that carries no value is treated like an unavailable account, and
                    // return stops further handling.
                    if (xmAccountVisibility == null) {
                        activity.onMiuiAccountUnavailable()
                        return
                    } else {
                        LogUtil.d("LoginAccountActivity", "XmAccountVisibility.ErrorCode. " + xmAccountVisibility.errorCode.name)
                        val mutableIsIsMiuiAccountAvailable = xmAccountVisibility.visible
                        // The visible flag is stored under "pref_miui_account_available" for every
                        // error code, before the branch on the code.
                        SpUtils.putBooleanPref(CommonBaseApplication.getApplication(), "pref_miui_account_available", mutableIsIsMiuiAccountAvailable)
                        when (xmAccountVisibility.errorCode) {
                            XmAccountVisibility.ErrorCode.AOSP_IS_CN_VERSION -> {
                                activity.onMiuiAccountUnavailable()
                            }

                            XmAccountVisibility.ErrorCode.TENCENT_UNAVAILABLE -> {
                                activity.onMiuiAccountUnavailable()
                            }

                            // The chooser Intent is launched with a description override, and its
                            // outcome arrives through chooseAccountLauncher. Without a chooser
                            // Intent, the account counts as unavailable.
                            XmAccountVisibility.ErrorCode.MUST_CHOOSE_ACCOUNT -> {
                                val newChooseAccountIntent = xmAccountVisibility.newChooseAccountIntent
                                if (newChooseAccountIntent != null) {
                                    newChooseAccountIntent.putExtra(
                                        "descriptionTextOverride",
                                        activity.getString(R.string.str_tips_mi_account_login)
                                    )
                                    activity.chooseAccountLauncher.launch(newChooseAccountIntent)
                                } else {
                                    activity.onMiuiAccountUnavailable()
                                    return
                                }
                            }

                            // With no account present, the account manager is set up and
                            // "pref_login_system" is set to true before addAccount runs. Branch 1
                            // below reads this flag, so it must be written first.
                            XmAccountVisibility.ErrorCode.NO_ACCOUNT -> {
                                XiaomiAccountManager.setup(CommonBaseApplication.getApplication(), true)
                                SpUtils.putBooleanPref(CommonBaseApplication.getApplication(), "pref_login_system", true)
                                activity.viewModel.addAccount()
                            }

                            // NO_ERROR alone is not enough: the visible flag must also be true for
                            // the account to count as available.
                            XmAccountVisibility.ErrorCode.NO_ERROR -> {
                                if (xmAccountVisibility.visible) {
                                    activity.onMiuiAccountAvailable()
                                } else {
                                    activity.onMiuiAccountUnavailable()
                                }
                            }

                            else -> {
                                // Any error code not listed above is treated as unavailable.
                                activity.onMiuiAccountUnavailable()
                            }
                        }
                    }
                }
                // This check is separate from isSuccess, and a Result is either a success or a
                // failure, so at most one of the two blocks runs.
                if (it.exceptionOrNull() != null) {
                    LogUtil.e("LoginAccountActivity", "获取账号可见性失败")
                    activity.onMiuiAccountUnavailable()
                }
            }

            1 -> {
                if (it.isSuccess) {
                    // The Intent to launch is read from the "intent" entry of the Bundle carried
                    // by a successful result.
                    val intent = (it.getOrNull() as Bundle).getParcelable<Intent>("intent")
                    if (intent == null) {
                        LogUtil.d("LoginAccountActivity", "intent is null")
                        activity.onLoginFailed()
                        return
                    }
                    CommonBaseApplication.getApplication()
                    // The flag defaults to false, so unless the no-account path set it, the Intent
                    // is redirected to the in-app SSO screen.
                    val mHasSystemLogin = SpUtils.pref.getBoolean("pref_login_system", false)
                    if (mHasSystemLogin) {
                        activity.addAccountLauncher.launch(intent)
                    } else {
                        // setClass swaps only the target component. The action and extras the
                        // account manager put in the Intent still reach SSOAccountLoginActivity.
                        intent.setClass(activity, SSOAccountLoginActivity::class.java)
                        activity.addAccountLauncher.launch(intent)
                    }
                }
                if (it.exceptionOrNull() != null) {
                    LogUtil.e("LoginAccountActivity", "添加账号失败")
                    activity.onLoginFailed()
                }
            }

            else -> {
                // This branch handles every index other than 0 and 1, not only 2.
                val distribution = it.getOrNull() as UserInfo?
                if (it.isSuccess) {
                    // The loading dialog is hidden on both success and failure, so it never stays
                    // on screen once user info returns.
                    activity.hideLoadingDialog()
                    if (distribution == null) {
                        activity.onLoginFailed()
                        return
                    } else {
                        // Each registered listener gets the user id, auth token and security
                        // value. This handler does not close the activity here.
                        AccountSessionManager.listeners.forEach {
                            it.onLoginSuccess(
                                distribution.userId,
                                distribution.authToken,
                                distribution.security
                            )
                        }
                    }
                }
                if (it.exceptionOrNull() != null) {
                    activity.hideLoadingDialog()
                    LogUtil.e("LoginAccountActivity", "获取用户信息失败")
                    activity.onLoginFailed()
                }
            }
        }
    }

}
