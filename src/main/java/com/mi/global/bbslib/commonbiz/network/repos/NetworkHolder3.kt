/*
 * Exposes an ApiServices instance through a public network property and adds no behaviour.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices

class NetworkHolder3 constructor(val network: ApiServices) {

}
