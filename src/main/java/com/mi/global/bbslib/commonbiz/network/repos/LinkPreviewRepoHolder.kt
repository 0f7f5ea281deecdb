/*
 * Bundles the network services, a cache store and the link dao, and @JvmField exposes each of them
 * to Java as a plain field.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices
import dao.CacheStore
import dao.LinkDocDao

class LinkPreviewRepoHolder(
    @JvmField val network: ApiServices,
    @JvmField val htmlDocDao: CacheStore,
    @JvmField val linkDocDao: LinkDocDao
)
