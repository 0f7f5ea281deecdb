/*
 * Clears every entry in SpUtils.pref and sets delete_data_act in the default MMKV to 0, then
 * closes the progress dialog and shows the completion dialog.
 */
package com.mi.global.bbslib.me.ui

import androidx.core.content.edit
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.tencent.mmkv.MMKV

suspend fun PrivacySettingsActivity.logoutAndClearData() {
        SpUtils.pref.edit { clear() }
        MMKV.defaultMMKV().encode("delete_data_act", 0)
        processAlertDialog.dismiss()
        LogUtil.d("PrivacySettingsActivity", "logoutAndClearData: end")
        showClearAccountDataDoneDialog()
    }
