package com.mi.global.bbslib.account.util

import android.content.Context
import android.os.Bundle
import app.user.UserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.repos.AccountRepository
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

/**
 * Singleton holding login state checks, user info loading and logout notification for the app.
 */
object AccountSessionManager {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope; listeners in logoutClear
     * run on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + LoggingExceptionHandler(CoroutineExceptionHandler.Key, 0))
    private val repository by lazy { AccountRepository() }
    /**
     * Copy-on-write so listeners may add or remove themselves while onLogout is being dispatched.
     */
    val listeners = CopyOnWriteArrayList<LoginStateListener>()
    private val cache = ConcurrentHashMap<String, Any>()

    fun addListener(listener: LoginStateListener?) {
        // Null is ignored and the same listener is never registered twice.
        listener?.let { listeners.addIfAbsent(it) }
    }

    fun removeListener(listener: LoginStateListener?) {
        listener?.let { listeners.remove(it) }
    }

    /**
     * Sets the account SDK up at app start: it uses the phone's own account when the last sign-in
     * went through it.
     */
    fun init(context: Context) {
        XiaomiAccountManager.setup(context, SpUtils.pref.getBoolean("pref_login_system", false))
    }

    /** Reloads the signed-in user's data, e.g. after the region changed. */
    fun refreshAccountInfo() {
        if (isLoggedIn()) scope.launch { getCurrentUserInfo() }
    }

    fun isLoggedIn(): Boolean {
        val account = XiaomiAccountManager.get(CommonBaseApplication.getApplication()).xiaomiAccount
        // Logged in only when an account name and a non-blank extended token are both present;
        // either missing counts as logged out.
        return !account?.name.isNullOrBlank() &&
                !SpUtils.getStringPref(CommonBaseApplication.getApplication(), "pref_extended_token", "").isNullOrBlank()
    }

    fun logoutClear() {
        scope.launch {
            LogUtil.d("LoginManager", "logoutClear start")
            withContext(Dispatchers.IO) {
                UserInfoStore.clear()
            }

            LogUtil.d("LoginManager", "logoutClear success")
            // Listeners are told only after the IO clearing step has finished.
            listeners.forEach { listener -> listener.onLogout() }
        }
    }

    /**
     * Exceptions come back as Result.failure instead of being thrown to the caller.
     */
    suspend fun getUserInfo(sid: String): Result<UserInfo?> = try {
        Result.success(withContext(Dispatchers.IO) {
            repository.getUserInfo(sid)
        })
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun getCurrentUserInfo(): Result<UserInfo?> = try {
        Result.success(withContext(Dispatchers.IO) {
            // A null result clears stored data through UserInfoStore.clear(), so the stored state follows the
            // loaded info.
            repository.getUserInfo(AccountConfig.sid).also { info ->
                if (info != null) {
                    UserInfoStore.save(info)
                } else {
                    UserInfoStore.clear()
                }
            }
        })
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun getUserInfoForSid(sid: String): Result<UserInfo?> = try {
        Result.success(withContext(Dispatchers.IO) {
            repository.getUserInfo(sid)
        })
    } catch (e: Exception) {
        Result.failure(e)
    }

    val repositoryInstance: AccountRepository
        get() = repository

    /** Opens the login screen (route /post/login); from names the caller, read there as isFrom. */
    fun openLoginActivity(context: Context, extras: Bundle?, from: String) {
        ARouter.getInstance().build("/post/login").with(extras).withString("isFrom", from).navigation(context)
    }

    /** For callers written against an instance: the manager itself. */
    fun getInstance(): AccountSessionManager = this

    /** The signed-in user's id (UserCache's cached id; empty when signed out). */
    val userId: String
        get() = com.mi.global.bbslib.commonbiz.utils.UserCache.getUserId()
}
