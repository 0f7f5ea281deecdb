package com.mi.global.bbslib.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mi.global.bbslib.account.repos.AccountRepository

/**
 * Each backing MutableLiveData is exposed under a second name as the same object, so observers of
 * the public names also receive values posted through the private ones.
 */
class LoginViewModel(val loginRepository: AccountRepository) : ViewModel() {

    private val resultLiveData = MutableLiveData<Any>()
    val result = resultLiveData

    private val errorLiveData = MutableLiveData<Any>()
    val error = errorLiveData

    private val userLiveData = MutableLiveData<Any>()
    val user = userLiveData

    private val stateLiveData = MutableLiveData<Any>()
    val state = stateLiveData

    private val authLiveData = MutableLiveData<Any>()
}
