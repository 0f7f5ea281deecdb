/*
 * Hosts a web-based player in a WebView. The init block builds a PlayerCallbacks object and a
 * WebPlayerController over this view, enables JavaScript, DOM storage and playback without a user
 * gesture, and exposes a PlayerBridge and the callbacks to page scripts. Callers reach the player
 * through getInstance, which returns the controller. destroy tears down the WebView, then drains
 * both handlers and empties every callback collection.
 */
package com.vk.android.player.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import controller.WebPlayerController
import jsbridge.PlayerBridge
import jsbridge.PlayerCallbacks
import playerapi.VkPlayerApi
import app.holder.ServiceHolder
import playerview.WebPlayerView

class VkWebPlayerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : WebView(context, attrs, defStyleAttr), WebPlayerView {

    val callbacks: PlayerCallbacks
    val controller: WebPlayerController

    /**
     * callbacks must exist before the controller is built, because the controller takes them in
     * its constructor.
     */
    init {
        val playerBridge = PlayerBridge(this)
        callbacks = PlayerCallbacks()
        controller = WebPlayerController(this, callbacks)

        settings.apply {
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
        }

        // These names become the global object names that page JavaScript calls, and the objects
        // are visible to pages loaded after this call.
        addJavascriptInterface(playerBridge, "VkPlayerBridge")
        addJavascriptInterface(callbacks, "VkPlayerCallbacks")
    }

    private fun getVkPlayer(): VkPlayerApi = controller

    override fun getInstance(): VkPlayerApi = getVkPlayer()

    override fun getListeners(): Collection<ServiceHolder> = controller.listeners

    /**
     * WORKAROUND: события INVISIBLE и GONE не передаются в WebView.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        // Only VISIBLE is forwarded, so the WebView never sees its window as hidden or gone.
        if (visibility != INVISIBLE && visibility != GONE) {
            super.onWindowVisibilityChanged(visibility)
        }
    }

    override fun destroy() {
        super.destroy()
        callbacks.handler.removeCallbacksAndMessages(null)
        callbacks.resultCallbacks.clear()
        callbacks.eventCallbacks.clear()
        callbacks.stateCallbacks.clear()
        callbacks.errorCallbacks.clear()
        controller.listeners.clear()
        controller.handler.removeCallbacksAndMessages(null)
    }

}
