/*
 * Resolves a page title cache-first: CacheStore is queried, Jsoup loads the page on a miss, and
 * only non-empty titles are saved back.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import android.text.TextUtils
import dao.CacheStore
import entity.CacheEntry
import org.jsoup.Jsoup

internal class PageTitleFetcher(val htmlDocDao: CacheStore) {
    // Returns the cached title when present, otherwise loads the page and caches its title.
    suspend fun fetch(url: String): String {
        val titleFromCache = htmlDocDao.query(url)?.value ?: ""
        if (TextUtils.isEmpty(titleFromCache).not()) {
            return titleFromCache
        }
        var title = ""
        // Load or parse failures are only printed, leaving the title empty instead of throwing.
        try {
            title = Jsoup.connect(url).get().title()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Empty titles stay out of the cache, so a failed page is fetched again next time.
        if (TextUtils.isEmpty(title).not()) {
            try {
                htmlDocDao.save(CacheEntry(url, title))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return title
    }
}
