package app.image

import coil.decode.GifDecoder
import coil.decode.Decoder
import coil.decode.DecodeUtils
import coil.decode.isGif
import coil.fetch.SourceResult
import coil.ImageLoader
import coil.request.Options

class AnimatedImageDecoderFactory : Decoder.Factory {
    /**
     * Returns an animated decoder only when the buffered source begins with either signature in
     * DecodeUtils.isGif; null passes the source to the next factory.
     */
    override fun create(
        result: SourceResult,
        options: Options,
        imageLoader: ImageLoader): Decoder? {
        val source = result.source
        val buffered = source.source()
        // peek-style check at offset 0, so the bytes remain for the decoder.
        return if (DecodeUtils.isGif(buffered)) {
            GifDecoder(source, options)
        }
        else {
            null
        }
    }
}
