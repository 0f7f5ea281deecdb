/*
 * Submits the PIN parameters via pinSubmit and assigns the response to pinResultData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.param.PinParam
import com.mi.global.bbslib.commonbiz.network.repos.pinSubmit

suspend fun PostActionViewModel.VerifyPin(param: PinParam) {
    pinResultData.value = pinSubmit(param)
}
