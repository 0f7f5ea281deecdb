/*
 * Sends a device id and its agreed flag through UpdateAgreementSuspend on the IO dispatcher, then
 * stores the answer in errorData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.UpdateAgreementSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deviceAgreementLoad(vm: AccountViewModel, deviceId: String, agreed: Int) {
    // If the answer is not a BasicModel, the cast throws and nothing is set.
    vm.errorData.setValue(withContext(Dispatchers.IO) { UpdateAgreementSuspend(deviceId, agreed) } as BasicModel)
}
