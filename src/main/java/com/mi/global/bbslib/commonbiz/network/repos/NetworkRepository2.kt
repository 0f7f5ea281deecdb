/*
 * Holds an ApiServices instance, exposed as network; only code in this module can construct it.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices

class NetworkRepository2 internal constructor(
    val network: ApiServices,
)
