/*
 * Asks the view model's repository for account visibility; a null result passes through unchanged.
 */
package com.mi.global.bbslib.account.viewmodel

import com.xiaomi.passport.servicetoken.data.XmAccountVisibility

internal suspend fun FetchAccountVisibilityLambda(viewModel: LoginViewModel): XmAccountVisibility? {
    return viewModel.loginRepository.getAccountVisibility()
}
