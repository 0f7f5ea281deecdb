/*
 * Exposes the given ApiServices as its network property and declares no other members.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices
import dao.CacheDao

class NetworkRepository(val network: ApiServices, dao: CacheDao) {

}
