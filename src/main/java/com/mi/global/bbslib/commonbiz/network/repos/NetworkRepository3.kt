/*
 * Wraps an ApiServices instance, exposed as network, for extension functions to call through.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices

class NetworkRepository3(val network: ApiServices)
