/*
 * Builds a FetchOpenCountry over repository, invokes it, and assigns the result to liveState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchOpenCountry

suspend fun SimpleRepoViewModel.LoadOpenCountries() {
    liveState.value = com.mi.global.bbslib.commonbiz.network.repos.FetchOpenCountry(repository)()
}
