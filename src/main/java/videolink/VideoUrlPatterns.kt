/*
 * Recognises YouTube, VK and Rutube video links with regular expressions and rewrites VK links
 * into the vk.com video_ext.php embed form. isSupportedVideoUrl accepts a string when any of the
 * three sources yields a non-blank id.
 */
package videolink

internal object VideoUrlPatterns {
    @JvmField
    val vkVideoPattern = Regex("(?:vk\\.com|vkvideo\\.ru)/(?:video|clip)(-?\\d+)_([0-9]+)", setOf(RegexOption.IGNORE_CASE))
    /**
     * This pattern matches only when oid is followed directly by "&id=". Any earlier parameters
     * are skipped lazily.
     */
    val vkExtPattern = Regex("(?:vk\\.com|vkvideo\\.ru)/video_ext\\.php\\?(?:.*?&)?oid=(-?\\d+)&id=(\\d+)", setOf(RegexOption.IGNORE_CASE))
    /**
     * The video id must be exactly 11 letters, digits, dashes or underscores. One trailing query
     * parameter after the id is allowed.
     */
    val youtubePattern = Regex("(?:https?://)?(?:(?:www|m)\\.)?(?:youtube\\.com/(?:watch\\?(?:[^&]+&)*v=|embed/|v/|shorts/|live/)|youtu\\.be/)([-_a-zA-Z0-9]{11})(?:[&?][^&\\s]*)?", setOf(RegexOption.IGNORE_CASE))
    /**
     * The id must be 32 hex characters; case is ignored.
     */
    val rutubePattern = Regex("rutube\\.ru/(?:video/|play/embed/|channel/\\d+/episodes/|embed/|shorts/)([a-f0-9]{32})", setOf(RegexOption.IGNORE_CASE))

    fun toVkEmbedUrl(url: String): String? {
        vkVideoPattern.find(url)?.let { match ->
            val ownerId = match.groupValues[1]
            val videoId = match.groupValues[2]
            return "https://vk.com/video_ext.php?oid=$ownerId&id=$videoId"
        }
        vkExtPattern.find(url)?.let { match ->
            val ownerId = match.groupValues[1]
            val videoId = match.groupValues[2]
            return "https://vk.com/video_ext.php?oid=$ownerId&id=$videoId"
        }
        return null
    }

    @JvmStatic
    fun isSupportedVideoUrl(url: String?): Boolean {
        // Null becomes an empty string, and blank input is rejected before any pattern runs.
        val normalized = url.orEmpty()
        if (normalized.isBlank()) return false

        val youtubeId = youtubePattern.find(normalized)?.groupValues?.getOrNull(1)
        val hasYoutube = !youtubeId.isNullOrBlank()

        val hasVk = !toVkEmbedUrl(normalized).isNullOrBlank()

        val rutubeId = rutubePattern.find(normalized)?.groupValues?.getOrNull(1)
        val hasRutube = !rutubeId.isNullOrBlank()

        return hasYoutube || hasVk || hasRutube
    }
}
