package controller

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.holder.ServiceHolder
import jsbridge.PlayerCallbacks
import playerapi.VkPlayerApi

/**
 * The player of a web player view: the view, the callbacks the page reports to, and the listeners
 * told of playback.
 */
class WebPlayerController(@JvmField val view: WebView, @JvmField val callbacks: PlayerCallbacks) : VkPlayerApi {
    @JvmField
    val listeners = ArrayList<ServiceHolder>()

    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
