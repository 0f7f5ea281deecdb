/*
 * Wraps one ApiServices instance, exposed as a read-only property.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices

class NetworkHolder2(val network: ApiServices)
