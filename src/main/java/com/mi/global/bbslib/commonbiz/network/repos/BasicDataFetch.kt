package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel

/**
 * Tells the server that the editor's drag dialog was shown (editor/popup/report).
 */
class BasicDataFetch(private val repo: UserRepo) {
    suspend operator fun invoke(): BasicModel =
        repo.network.awaitCall(repo.network.getMeApiService2().reportPopup())
}
