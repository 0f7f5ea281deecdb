package app.image

import coil.decode.f_2
import coil.decode.k_2
import coil.decode.l_2
import coil.decode.u_2
import coil.fetch.m_2
import coil.p_2
import coil.request.o_2
import jk.s_2

/**
 * Sends only large images matching the signatures to f_2; small, unsized or other files return
 * null.
 */
class LargeImageDecoderFactory : k_2 {

    val maxSize = 20 * 1024 * 1024L // 20 MiB

    override fun a(
        result: m_2,
        options: o_2,
        imageLoader: p_2): l_2? {
        val source = result.a
        val buffered = source.o()
        // Format check comes first so non-matching sources skip the size lookup.
        if (!(buffered.t0(0L, u_2.b) || buffered.t0(0L, u_2.a))) return null
        // A missing or unreadable file size counts as -1.
        val contentLength = source.d()?.let {
            try {
                s_2.a.g(it).e as Long?
            } catch (e: Exception) {
                null
            }
        } ?: -1L
        // Unknown or zero size never uses this decoder.
        if (contentLength <= 0L) return null
        // Strictly larger than 20 MiB; exactly 20 MiB returns null.
        return if (contentLength > maxSize) {
            f_2(source, options)
        }
        else {
            null
        }
    }

}
