/*
 * Holds one ApiServices instance, exposed as the public network property.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices

class NetworkRepo(val network: ApiServices)
