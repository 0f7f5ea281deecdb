package playerview

import app.holder.ServiceHolder
import playerapi.VkPlayerApi

/**
 * A view that plays a video in a web page: its player and the listeners told of playback.
 */
interface WebPlayerView {
    fun getInstance(): VkPlayerApi

    fun getListeners(): Collection<ServiceHolder>
}
