/*
 * Sends a suppress status for aid and publishes the answer by branch: clearing suppression goes to
 * pin, setting it goes to suppressResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.UpdateSuppressStatus

fun PostActionViewModel.UnreadCountLoader(isSuppress: Boolean, aid: Long) =
    launch {
        if (!isSuppress) {
            pin.setValue(com.mi.global.bbslib.commonbiz.network.repos.UpdateSuppressStatus(repo, false, aid)())
        } else {
            suppressResult.setValue(com.mi.global.bbslib.commonbiz.network.repos.UpdateSuppressStatus(repo, true, aid)())
        }
    }
