/*
 * Sends the selected ids through updateHobbyList on the IO dispatcher and stores the answer in
 * statusData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.updateHobbyList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectListLoad(vm: InterestedViewModel, selectList: List<Int?>) {
    vm.statusData.setValue(withContext(Dispatchers.IO) { updateHobbyList(selectList) })
}
