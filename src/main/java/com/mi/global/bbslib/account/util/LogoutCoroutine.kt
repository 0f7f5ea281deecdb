package com.mi.global.bbslib.account.util

import com.google.android.gms.internal.mlkit_code_scanner.h7
import com.google.android.gms.internal.mlkit_code_scanner.h9_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the caller's context; only the clearing steps move to IO.
 */
suspend fun logoutCoroutine() {
    h7.b("LoginManager", "logout start")
    withContext(Dispatchers.IO) {
        AccountSessionManager.repositoryInstance.clearUserData()
        h9_2.a()
    }
    h7.b("LoginManager", "logout success")
    // Listeners run on the caller's context, not forced to main.
    AccountSessionManager.listeners.forEach { listener -> listener.onLogout() }
}
