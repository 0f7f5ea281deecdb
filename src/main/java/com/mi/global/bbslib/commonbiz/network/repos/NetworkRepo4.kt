/*
 * Holds an ApiServices instance and exposes it as the public network property; it has no other
 * members.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices

class NetworkRepo4(val network: ApiServices) {
}
