package com.mi.global.bbslib.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mi.global.bbslib.account.repos.AccountRepository
import kotlinx.coroutines.launch

/**
 * Each backing MutableLiveData is exposed under a second name as the same object, so observers of
 * the public names also receive values posted through the private ones.
 */
class LoginViewModel(val loginRepository: AccountRepository) : ViewModel() {

    internal val resultLiveData = MutableLiveData<Any>()
    val result = resultLiveData

    internal val errorLiveData = MutableLiveData<Any>()
    val error = errorLiveData

    internal val userLiveData = MutableLiveData<Any>()
    val user = userLiveData

    internal val stateLiveData = MutableLiveData<Any>()
    val state = stateLiveData

    internal val authLiveData = MutableLiveData<Any>()

    /** Whether the phone's own account can be used, into result. */
    fun getAccountVisibility() {
        viewModelScope.launch { VisibilityLoader(this@LoginViewModel) }
    }

    /** Opens the account pages to add an account; their intent comes in error. */
    fun addAccount() {
        viewModelScope.launch { AddAccountLoader(this@LoginViewModel) }
    }

    /** Loads the signed-in user into user. */
    fun getUserInfo() {
        viewModelScope.launch { UserInfoLoader(this@LoginViewModel) }
    }

    /** Loads the user of the phone's own account into user, if it can be used. */
    fun getAccountVisibilityUserInfo() {
        viewModelScope.launch { AccountVisibilityLoader(this@LoginViewModel) }
    }

    /** Removes the account; the result comes in state. */
    fun logout() {
        viewModelScope.launch { LogoutTask(this@LoginViewModel) }
    }
}
