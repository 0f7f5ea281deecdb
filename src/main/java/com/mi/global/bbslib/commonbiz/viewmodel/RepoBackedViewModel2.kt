/*
 * A view model that holds a user repository and an untyped result LiveData, which nothing in this
 * class writes.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class RepoBackedViewModel2(
    application: Application,
    repoRepository: UserRepo,
) : BaseViewModel2(application) {
    val repository = repoRepository

    /**
     * Typed Any, so observers must cast whatever is posted.
     */
    val resultLiveData = MutableLiveData<Any>()
}
