package bandwidth

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

/**
 * Hands network type changes on to a bandwidth meter.
 */
interface BandwidthListener {
    val meter: DefaultBandwidthMeter
}
