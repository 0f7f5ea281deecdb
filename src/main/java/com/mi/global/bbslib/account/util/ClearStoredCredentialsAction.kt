package com.mi.global.bbslib.account.util


object ClearStoredCredentialsAction {

    /**
     * Clears repository data first, then UserInfoStore.clear(), without notifying listeners.
     */
    suspend fun invoke() {
        AccountSessionManager.repositoryInstance.clearUserData()
        UserInfoStore.clear()
    }

}
