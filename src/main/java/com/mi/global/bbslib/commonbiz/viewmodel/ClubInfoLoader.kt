/*
 * Awaits a new ClubInfoFetch's fetch result and assigns it to taskData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ClubInfoFetch

suspend fun TaskViewModel.ClubInfoLoader() {
    taskData.value = com.mi.global.bbslib.commonbiz.network.repos.ClubInfoFetch().fetch()
}
