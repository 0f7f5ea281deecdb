package app.image

import coil.decode.f_2
import coil.decode.k_2
import coil.decode.l_2
import coil.decode.u_2
import coil.fetch.m_2
import coil.p_2
import coil.request.o_2

class AnimatedImageDecoderFactory : k_2 {
    /**
     * Returns an animated decoder only when the buffered source begins with either signature in
     * u_2; null passes the source to the next factory.
     */
    override fun a(
        result: m_2,
        options: o_2,
        imageLoader: p_2): l_2? {
        val source = result.a
        val buffered = source.o()
        // peek-style check at offset 0, so the bytes remain for the decoder.
        return if (buffered.t0(0L, u_2.b) || buffered.t0(0L, u_2.a)) {
            f_2(source, options)
        }
        else {
            null
        }
    }
}
