/*
 * Only holds an ApiServices instance in its public network property.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices

class NetworkRepository4(val network: ApiServices) {
}
