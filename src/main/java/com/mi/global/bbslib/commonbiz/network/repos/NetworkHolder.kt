/*
 * Wraps an ApiServices instance so that fetch classes can reach awaitCall through network.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices

class NetworkHolder(
    val network: ApiServices
)
