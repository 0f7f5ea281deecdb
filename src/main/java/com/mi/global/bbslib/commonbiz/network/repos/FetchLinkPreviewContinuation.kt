package com.mi.global.bbslib.commonbiz.network.repos

import android.text.TextUtils
import dao.LinkDocDao
import entity.LinkPreview
import org.jsoup.Jsoup

internal suspend fun fetchLinkPreview(
    url: String,
    linkDocDao: LinkDocDao,
): LinkPreview? {
    // Read the cached preview for this url first
    // The cached row is used only when it exists and has a non-empty link url.
    var knowledge = linkDocDao.query(url)
    if (knowledge == null || TextUtils
            .isEmpty(knowledge.url)
    ) {
        // Both fields start empty so a page lacking title or image still yields a preview.
        var title = ""
        var imgUrl = ""
        try {
            // Any fetch or parse failure lands in the catch below and returns null without
            // caching.
            val document = Jsoup.connect(url).get()

            val head = document.head()
            val titleMeta = head.selectFirst("meta[property=og:title]")
            if (titleMeta != null) {
                // A present og:title tag with no content leaves the title empty, triggering the
                // fallback.
                title = titleMeta.attr("content")
            }

            // Without an og:title, use the page title with normalised whitespace
            if (TextUtils.isEmpty(title)) {
                // The title text is whitespace-normalised and trimmed, so an all-blank title
                // becomes empty.
                title = document.title()
            }
            val meta = document.head().selectFirst("meta[property=og:image]")
            if (meta != null) {
                // As with the title, an empty content attribute falls through to the image scan.
                imgUrl = meta.attr("content")
            }

            // Without an og:image, take the first absolute image url of the page
            if (TextUtils.isEmpty(imgUrl)) {
                val imgs = document.body().select("img")
                if (imgs.isNotEmpty()) {
                    // The labelled run lets the first matching image end the whole scan, not just
                    // one iteration.
                    kotlin.run loop@{
                        imgs.forEach { img ->
                            val temp = img.attr("src")
                            // Relative sources are skipped, so the cached image url is always
                            // absolute or empty.
                            if (!TextUtils.isEmpty(temp) && temp.startsWith("http")) {
                                imgUrl = temp
                                return@loop
                            }
                        }
                    }
                }
            }
            // Written even when title and image stay empty, so this url is not fetched again.
            knowledge = LinkPreview(url, title, imgUrl)
            linkDocDao.save(knowledge)

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
    return knowledge
}
