/*
 * Fetches the email status for this device's hashed Android ID on the IO dispatcher, stores its
 * dialog flag in MMKV and publishes the whole response to emailStatus.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchEmailStatus
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EmailStatusCoroutine(viewModel: PostActionViewModel) {
    val androidId = CommonUtils.getAndroidIdHash(viewModel.app).orEmpty()
    val res = withContext(Dispatchers.IO) {
        ApiServices.fetchEmailStatus(androidId)
    }
    // A null response or a missing dialog flag stores false.
    MMKV.defaultMMKV().encode("email_dialog_statue", res?.data?.dialog ?: false)
    viewModel.emailStatus.value = res
}
