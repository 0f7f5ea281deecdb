package com.mi.global.bbs

import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.utils.UserCache
import javax.inject.Inject

/**
 * The app's Application, the one the Hilt component code (BBSApplication_HiltComponents,
 * DaggerBBSApplication_HiltComponents_SingletonC) is built for; its start-up work is
 * CommonBaseApplication's.
 */
class BBSApplication : Hilt_BBSApplication() {
    override fun getDatabase(): AppDatabase {
        return db
    }

    @Inject
    lateinit var db: AppDatabase

    /**
     * A login-lost answer whose account gives no session any more (handleTokenExpiredEvent): the signed-in
     * user is signed out as the sign-out screens do it, and the screens listening (the Me tab) show it.
     */
    override fun onInvalidAuthorToken() {
        if (UserCache.getUserId().isNotEmpty()) AccountSessionManager.logoutClear()
    }
}
