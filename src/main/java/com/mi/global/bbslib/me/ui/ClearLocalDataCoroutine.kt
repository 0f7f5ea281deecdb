/*
 * Erases the local preferences and sets the MMKV delete_data_act entry to 0, then swaps the
 * progress dialog for the account-deleted dialog.
 */
package com.mi.global.bbslib.me.ui

import androidx.core.content.edit
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.tencent.mmkv.MMKV

fun UserWaitActivity.clearLocalData() {
    SpUtils.pref.edit {
        clear()
    }
    MMKV.defaultMMKV().encode("delete_data_act", 0)

    processAlertDialog.dismiss()
    showAccountDeletedDialog()
}
