package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.UpdateSuppressStatus

/**
 * isSuppress selects both the flag sent and which LiveData receives the result: false goes to
 * unsuppressData, true to suppressData.
 */
fun PostActionViewModel.UnreadCountLoader(isSuppress: Boolean, aid: Long) =
    launch {
        if (!isSuppress) {
            unsuppressData.setValue(com.mi.global.bbslib.commonbiz.network.repos.UpdateSuppressStatus(isSuppressed = false, id = aid))
        } else {
            suppressData.setValue(com.mi.global.bbslib.commonbiz.network.repos.UpdateSuppressStatus(isSuppressed = true, id = aid))
        }
    }
