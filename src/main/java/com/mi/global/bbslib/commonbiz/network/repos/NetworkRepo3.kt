/*
 * Holds an ApiServices instance as a public read-only network property.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices

class NetworkRepo3(val network: ApiServices)
