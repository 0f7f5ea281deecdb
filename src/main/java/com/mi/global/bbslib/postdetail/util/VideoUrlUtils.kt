/*
 * Checks URLs found in user content against a policy. If the MMKV value "key_user_gp_type" is
 * non-blank, any well-formed web URL passes. Otherwise the URL's host must also equal, or be a
 * subdomain of, a domain in the app config, and a missing or empty domain list lets every
 * well-formed URL pass. containsOnlyAllowedUrls extracts every URL match and requires all of them
 * to pass.
 */
package com.mi.global.bbslib.postdetail.util

import android.util.Patterns
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.tencent.mmkv.MMKV
import java.net.URI

object VideoUrlUtils {
    // 支持的平台正则
    private val youtubeRegex = """(?:youtube\.com/(?:[^/]+/.+/|(?:v|e(?:mbed)?)\/|.*[?&]v=|shorts/)|youtu\.be/)([^"&?/]{11})""".toRegex()
    /**
     * Group 1 captures a 32-character hexadecimal id; matching ignores case.
     */
    private val rutubeRegex = """https?://rutube\.ru/video/([a-f0-9]{32})/?""".toRegex(RegexOption.IGNORE_CASE)
    /**
     * Captures two numeric groups, the one after "video-" and the one after "_".
     */
    private val vkvideoRegex = """https?://vkvideo\.ru/video-([0-9]+)_([0-9]+)""".toRegex()

    const val DEFAULT_MODE = 0

    @JvmStatic
    fun isAllowedUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val kv = MMKV.defaultMMKV()
        val gp = kv.decodeString("key_user_gp_type", "") ?: ""
        if (gp.isNotBlank()) {
            // gp 类型非空时只校验 URL 本身
            return Patterns.WEB_URL.matcher(url).matches()
        }

        // gp 类型为空时还需匹配配置中的域名（未配置域名时放行）
        if (!Patterns.WEB_URL.matcher(url).matches()) return false
        val appConfig = UserCache.getAppConfig()
        val allowedDomains = appConfig?.data?.domain ?: emptyList()
        
        // With no configured domains, every well-formed URL is allowed.
        if (allowedDomains.isEmpty()) return true
        val host = hostOf(url) ?: return false
        return allowedDomains.any { domain ->
            val allowedHost = (hostOf(domain) ?: domain.trim().lowercase()).trimStart('.')
            allowedHost.isNotEmpty() && (host == allowedHost || host.endsWith(".$allowedHost"))
        }
    }

    private fun hostOf(value: String): String? {
        val trimmed = value.trim()
        // A scheme is added so a bare value like "Example.COM." parses with a host, which then
        // becomes "example.com".
        val withScheme = if (trimmed.contains("://")) trimmed else "http://$trimmed"
        return try {
            // Parse failures, a missing host or an empty host all yield null.
            URI(withScheme).host?.lowercase()?.trimEnd('.')?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    fun containsOnlyAllowedUrls(content: String?): Boolean {
        if (content.isNullOrBlank()) return true
        
        val urls = Patterns.WEB_URL.matcher(content).let { matcher ->
            mutableListOf<String>().apply {
                while (matcher.find()) {
                    add(matcher.group())
                }
            }
        }
        
        // Each URL goes through isAllowedUrl, which rereads MMKV and the app config on every call.
        return if (urls.isEmpty()) true else urls.all { isAllowedUrl(it) }
    }
}
