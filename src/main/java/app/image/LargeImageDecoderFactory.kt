package app.image

import coil.decode.GifDecoder
import coil.decode.Decoder
import coil.decode.DecodeUtils
import coil.decode.isGif
import coil.fetch.SourceResult
import coil.ImageLoader
import coil.request.Options
import okio.FileSystem

/**
 * Sends only large images matching the signatures to GifDecoder; small, unsized or other files return
 * null.
 */
class LargeImageDecoderFactory : Decoder.Factory {

    val maxSize = 20 * 1024 * 1024L // 20 MiB

    override fun create(
        result: SourceResult,
        options: Options,
        imageLoader: ImageLoader): Decoder? {
        val source = result.source
        val buffered = source.source()
        // Format check comes first so non-matching sources skip the size lookup.
        if (!(DecodeUtils.isGif(buffered))) return null
        // A missing or unreadable file size counts as -1.
        val contentLength = source.fileOrNull()?.let {
            try {
                FileSystem.SYSTEM.metadata(it).size
            } catch (e: Exception) {
                null
            }
        } ?: -1L
        // Unknown or zero size never uses this decoder.
        if (contentLength <= 0L) return null
        // Strictly larger than 20 MiB; exactly 20 MiB returns null.
        return if (contentLength > maxSize) {
            GifDecoder(source, options)
        }
        else {
            null
        }
    }

}
