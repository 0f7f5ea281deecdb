package com.mi.global.bbslib.account.util

import com.google.android.gms.internal.mlkit_code_scanner.h9_2

object ClearStoredCredentialsAction {

    /**
     * Clears repository data first, then h9_2.a(), without notifying listeners.
     */
    suspend fun invoke() {
        AccountSessionManager.repositoryInstance.clearUserData()
        h9_2.a()
    }

}
