/*
 * Sends the follow change through CsrfUpdateRequest on the IO dispatcher, with the CSRF token and
 * prepared body, then updates the shared user data and republishes it in discoverListData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.network.repos.CsrfUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class FollowUserContinuation ( private val viewModel: DiscoverViewModel2,private val csrfToken: String?,private val body : RequestBody,private val data :UserCenterModel.Data,private val followStatus:Boolean, completion: Any? = null) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val followResp = withContext(Dispatchers.IO) { CsrfUpdateRequest(viewModel.repo, csrfToken, body)() }
        // Only code 0 flips follow_status, so followStatus true becomes false. The code and msg
        // are copied in every case so observers can tell failures apart.
        if (followResp.code == 0) {
            data.follow_status = !followStatus
        }
        data.code = followResp.code
        data.msg = followResp.msg
        viewModel.discoverListData.value = data
    }
}
