/*
 * Keeps discover records in memory, keyed by caching time.
 */
package com.mi.global.bbslib.commonbiz.utils

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

object RecordCache {
    // 缓存 key:timestamp  value:Data.Record
    @JvmField
    val recordCache = LinkedHashMap<String, DiscoverListModel.Data.Record>()

    @JvmStatic
    fun cacheRecord(record: DiscoverListModel.Data.Record): String {
        // Two records cached in one millisecond get the same key, and the later one wins.
        val key = System.currentTimeMillis().toString()
        recordCache[key] = record
        return key
    }
}
