/*
 * Delegates account removal to the repository and returns its bundle, possibly null.
 */
package com.mi.global.bbslib.account.viewmodel

import android.os.Bundle

internal suspend fun RemoveAccountLambda(viewModel: LoginViewModel): Bundle? {
    return viewModel.loginRepository.removeAccount()
}
