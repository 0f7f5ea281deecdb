/*
 * View model that loads the open-country list from a network repository, with liveState as a
 * loading flag: true while the request runs, false afterwards.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.OpenCountryModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchOpenCountry
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository

class SimpleRepoViewModel(application: Application, val repository: NetworkRepository): BaseViewModel2(application) {
    val liveState = MutableLiveData<Any>()
    val mOpenCountries = MutableLiveData<OpenCountryModel>()

    fun loadOpenCountries() {
        // The flag is set before launch, so observers see it at once.
        liveState.value = true
        launch {
            try {
                mOpenCountries.value = FetchOpenCountry(repository)()
            } finally {
                // Because this sits in finally, the flag is cleared even when the fetch throws, so
                // it cannot stay true.
                liveState.value = false
            }
        }
    }

}
