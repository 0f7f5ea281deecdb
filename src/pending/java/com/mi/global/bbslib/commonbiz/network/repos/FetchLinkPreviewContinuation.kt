package com.mi.global.bbslib.commonbiz.network.repos

import android.text.TextUtils
import com.mi.global.bbslib.commonbiz.utils.StringArgLambda
import dao.LinkDocDao
import dao.LinkDocDaoImpl
import entity.LinkPreview
import lambdas.PairArgLambda

internal suspend fun fetchLinkPreview(
    url: String,
    linkDocDao: LinkDocDao,
): LinkPreview? {
    // Read the cached preview for this url first
    val dao = linkDocDao as LinkDocDaoImpl
    // The cached row is used only when it exists and has a non-empty link url.
    var knowledge = com.google.android.gms.internal.mlkit_code_scanner.i0_2
        .a(dao.db, true, false, StringArgLambda(url, 4)) as LinkPreview?
    if (knowledge == null || TextUtils
            .isEmpty(knowledge.linkUrl)
    ) {
        // Both fields start empty so a page lacking title or image still yields a preview.
        var title = ""
        var imgUrl = ""
        try {
            // Any fetch or parse failure lands in the catch below and returns null without
            // caching.
            val document: xk.i_2 = com.google.android.gms.internal.mlkit_code_scanner.b0.b(url).a()

            val head = document.e0()
            vk.i_2.d("meta[property=og:title]")
            val titleMeta = com.google.android.gms.internal.mlkit_code_scanner.r7_2
                .c(yk.x_2.Q("meta[property=og:title]"), head)
                .findFirst()
                .orElse(null) as xk.m_2?
            if (titleMeta != null) {
                // A present og:title tag with no content leaves the title empty, triggering the
                // fallback.
                title = titleMeta.e("content")
            }

            // Without an og:title, use the page title with normalised whitespace
            if (TextUtils.isEmpty(title)) {
                var pageTitle = ""
                val titleHead = document.e0()
                val h1 = com.google.android.gms.internal.mlkit_code_scanner.r7_2
                    .c(xk.i_2.C, titleHead)
                    .findFirst()
                    .orElse(null) as xk.m_2?
                if (h1 != null) {
                    // The title text is whitespace-normalised and trimmed, so an all-blank title
                    // becomes empty.
                    val unsafeHtml = h1.Z()
                    val builder = wk.g_2.b()
                    wk.g_2.a(unsafeHtml, builder, false)
                    pageTitle = wk.g_2.l(builder).trim()
                }
                title = pageTitle
            }
            val imageHead = document.e0()
            vk.i_2.d("meta[property=og:image]")
            val meta = com.google.android.gms.internal.mlkit_code_scanner.r7_2
                .c(yk.x_2.Q("meta[property=og:image]"), imageHead)
                .findFirst()
                .orElse(null) as xk.m_2?
            if (meta != null) {
                // As with the title, an empty content attribute falls through to the image scan.
                imgUrl = meta.e("content")
            }

            // Without an og:image, take the first absolute image url of the page
            if (TextUtils.isEmpty(imgUrl)) {
                val body = document.b0()
                vk.i_2.d("img")
                val imgs = com.google.android.gms.internal.mlkit_code_scanner.t7_2
                    .c(yk.x_2.Q("img"), body) as ArrayList<xk.m_2>?
                if (imgs != null && imgs.isNotEmpty()) {
                    // The labelled run lets the first matching image end the whole scan, not just
                    // one iteration.
                    kotlin.run loop@{
                        imgs.forEach { img ->
                            val temp = img.e("src")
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
            com.google.android.gms.internal.mlkit_code_scanner.i0_2
                .a(dao.db, false, true, PairArgLambda(20, dao, arrayOf(knowledge)))

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
    return knowledge
}
