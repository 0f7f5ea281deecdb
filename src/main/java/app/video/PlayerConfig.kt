/*
 * Immutable player settings with defaults, such as a 100 MB cache (104,857,600 bytes) and a
 * 10-second load timeout.
 */
package app.video

data class PlayerConfig(
    val enableCache: Boolean = true,
    val cacheSize: Long = 100 * 1024 * 1024L, // 100MB
    val maxInitialBitrate: Long = 800_000L, // 800 Kbps
    val preferExtensionDecoders: Boolean = true,
    val loadTimeoutMs: Int = 10_000,
    val playWhenReady: Boolean = true,
    val repeatMode: Int = 0,
    val userAgent: String = "MyVideoPlayer/1.0",
    val hl: String = "en_US"
)
