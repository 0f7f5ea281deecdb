/*
 * Runs one of many unrelated deferred actions behind a single Runnable: an integer code picks a
 * branch, and the untyped target and payload values are cast to whatever that branch needs. The
 * branches pass work on to existing objects and keep no state of their own. They open and track
 * splash links, send finished chat uploads, show toasts, bind click listeners and report shop
 * network failures. They also fan player events out to listeners, update media3 video, audio and
 * network-type state, restart a countdown and record measured text sizes. Any state that changes
 * lives on the targets, such as a holder's value, an observed value or a player's fields. Codes 23
 * and 24 belong together, because 23 registers the receiver that 24 later gets as its target, and
 * every caller must pair each code with the target and payload types its branch casts to.
 */
package com.mi.global.bbslib.headlines.ui

import android.content.Context
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.os.CountDownTimer
import android.telephony.TelephonyManager
import android.view.Surface

import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.w
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.AppConfigModel
import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.me.ui.ChattingActivity
import com.mi.global.bbslib.me.ui.ListenerDispatcher
import com.mi.global.bbslib.me.view.LoadingImageView
import com.mi.global.bbslib.me.view.MeBannerView
import com.mi.global.bbslib.postdetail.adapter.CommentClickListener
import com.mi.global.bbslib.postdetail.adapter.CommentClickListener3
import com.mi.global.bbslib.postdetail.util.ClickHandler
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import com.mi.global.shop.network.callback.ParsedCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import widget.TimerHolder
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import shopclient.ShopGlobalClient
import app.drawable.StringIds
import androidx.media3.exoplayer.source.MediaSource
import state.ObservedValue
import video.VideoComponent
import androidx.media3.exoplayer.video.VideoRendererEventListener
import app.video.PlayerState
import app.holder.ServiceHolder
import jsbridge.PlayerBridge
import playerview.WebPlayerView
import vkstate.VkPlayerState
import widget.ExpiryCountdown

import java.io.IOException
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one of several deferred UI, player and network callbacks, selected by [taskType].
 */
class DispatchTask(
    val taskType: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    /**
     * No code is ignored: anything that matches no listed case falls to the else branch, which
     * treats payload as a TrackChangeEvent, so an unexpected code usually fails there with
     * ClassCastException.
     */
    override fun run() {
        // Each branch casts target and payload to the types its taskType expects. A mismatched
        // pair throws ClassCastException.
        when (taskType) {
            0 -> {
                val activity = payload as SplashActivity
                val startPage = target as AppConfigModel.Data.StartPage
                val originalLink = startPage.original_link
                // The link opened prefers original_link when it is non-empty and otherwise falls
                // back to url. The tracked open_url is always url.
                val linkToOpen = if (!originalLink.isNullOrEmpty()) {
                    startPage.original_link
                } else {
                    startPage.url
                }
                // openLink gets the current page as its third argument, and its return value is
                // what gets recorded as open_page below.
                val openPage = LinkManager.openLink(activity, linkToOpen, activity.getCurrentPage(), false)
                val currentPage = activity.getCurrentPage()
                val sourceLocation = activity.getSourceLocationPage()
                val url = startPage.url
                // Tracking is skipped when the current page is blank. The link is still opened
                // either way.
                if (!currentPage.isBlank()) {
                    val params = HomepageHelpers.trackParamsOf(
                        "page_type", currentPage, "source_location", sourceLocation
                    )
                    // put takes the value first and the key second.
                    params.put(openPage, "open_page")
                    // module_name and button_name are always sent as empty strings, so this click
                    // is told apart from others by page_type, open_page and the tip params.
                    params.put("", "module_name")
                    params.put("", "button_name")
                    AnalyticsTracker.addTipParams(params, "1222.20.0.0.28218")
                    params.put(url, "open_url")
                    AnalyticsTracker.trackEvent("click", params.build())
                }
            }

            // Marks the message behind this view with status 3 and stores payload as its upload
            // URL, then tries to send the whole batch of status-3 messages.
            1 -> {
                val loadingImageView = target as LoadingImageView
                // A view no longer bound to a holder has nothing to update, so the task ends.
                val itemHolder = loadingImageView.itemHolder ?: return
                // The status is set before the scans below, so this message is never the one that
                // blocks sending. Example: statuses [3, 2, 3] stop at the second message and
                // nothing is sent; statuses [1, 3, 3] queue the last two in that order.
                itemHolder.message.status = 3
                itemHolder.message.uploadUrl = payload as String

                val adapter = itemHolder.adapter
                val messages = adapter.messages
                // Sending waits while any message still has status 2. Once none do, every status-3
                // message is queued in list order and handed to the chatting activity.
                if (!messages.isNullOrEmpty()) {
                    for (msg in messages) {
                        if (msg.status == 2) {
                            return
                        }
                    }
                }

                // This reads the same adapter list again, so the list may have changed only if
                // another thread edits it between the two reads.
                val pending = adapter.messages
                if (!pending.isNullOrEmpty()) {
                    val list = LinkedList<ChatHistoryListModel.Data.MsgItem>()
                    for (i in pending.indices) {
                        val msg = pending[i]
                        if (msg.status == 3) {
                            list.offer(msg)
                        }
                    }

                    val activity = adapter.activity
                    // When the adapter's activity is not a ChattingActivity, the queue is built
                    // but handed to no one.
                    if (activity is ChattingActivity) {
                        activity.startSendImages(list)
                    }
                }
            }

            2 -> {
                (target as CommonBaseActivity<*>).toastMsg(payload as String)
            }

            3 -> {
                MeBannerView.updateBannerList(target as MeBannerView, payload as java.util.ArrayList<*>)
            }

            // Codes 4, 5 and 6 differ only in the listener type the payload is cast to before it
            // is set on the ExpandableTextView.
            4 -> {
                (target as ExpandableTextView).setOnClickListener(payload as CommentClickListener3)
            }

            5 -> {
                (target as ExpandableTextView).setOnClickListener(payload as CommentClickListener)
            }

            6 -> {
                (target as ExpandableTextView).setOnClickListener(payload as ClickHandler)
            }

            7 -> {
                val callback = target as ParsedCallback
                val iOException = payload as IOException
                // The first argument is null, and the message is null if the IOException carries
                // none.
                callback.onFailure(null, iOException.message)
            }

            8 -> {
                val callback = target as ParsedCallback
                // The initialization check runs before mContext is read for the message.
                if (!ShopGlobalClient.initialized) {
                    LogUtil.e("ShopGlobalClient must be initialized first!")
                }
                val message = ShopGlobalClient.mContext.getString(StringIds.network_unavaliable)
                // Unlike codes 7 and 9, code 8 passes the payload as the first argument and takes
                // its message from a string resource rather than an exception.
                callback.onFailure(payload, message)
            }

            9 -> {
                val callback = target as ParsedCallback
                val exception = payload as Exception
                callback.onFailure(null, exception.message)
            }

            // In codes 10 to 14 the payload is cast inside the lambda, so a wrong payload type
            // throws only when there is at least one listener; with no listeners nothing is cast
            // or called.
            10 -> {
                (target as YouTubePlayerBridge).youTubePlayerOwner.let { o -> o.getListeners().forEach { it.onPlaybackQualityChange(o.getInstance(), payload as PlayerConstants.PlaybackQuality) } }
            }

            11 -> {
                (target as YouTubePlayerBridge).youTubePlayerOwner.let { o -> o.getListeners().forEach { it.onPlaybackRateChange(o.getInstance(), payload as PlayerConstants.PlaybackRate) } }
            }

            12 -> {
                (target as YouTubePlayerBridge).youTubePlayerOwner.let { o -> o.getListeners().forEach { it.onVideoId(o.getInstance(), payload as String) } }
            }

            13 -> {
                (target as YouTubePlayerBridge).youTubePlayerOwner.let { o -> o.getListeners().forEach { it.onError(o.getInstance(), payload as PlayerConstants.PlayerError) } }
            }

            14 -> {
                (target as YouTubePlayerBridge).youTubePlayerOwner.let { o -> o.getListeners().forEach { it.onStateChange(o.getInstance(), payload as PlayerConstants.PlayerState) } }
            }

            15 -> {
                val timerHolder = target as TimerHolder
                val c = timerHolder.value as VideoComponent
                c.listener!!
            }

            16 -> {
                val messenger = target as VideoRendererEventListener.EventDispatcher
                val player = messenger.listener.a
                val videoSize = payload as VideoSize
                // The size is stored on the player before event 25 is queued with it.
                player.videoSize = videoSize
                // Listeners receive the same VideoSize object that was just stored on the player,
                // so reading the player's size inside the callback matches the event.
                player.listeners.sendEvent(25, androidx.media3.common.util.ListenerSet.Event<androidx.media3.common.Player.Listener> { it.onVideoSizeChanged(videoSize) })
            }

            17 -> {
                val messenger = target as VideoRendererEventListener.EventDispatcher
                val decoderCounters = payload as DecoderCounters
                synchronized(decoderCounters) {
                }
                val componentListener = messenger.listener
                val analyticsCollector = componentListener.a.analyticsCollector
                // The event time is built from the media period that is playing now, which is cast
                // to MediaSource.MediaPeriodId.
                val eventStamp = analyticsCollector.generateEventTime(analyticsCollector.mediaPeriodQueueTracker.playingMediaPeriod as MediaSource.MediaPeriodId)
                val eventListener = androidx.media3.common.util.ListenerSet.Event<androidx.media3.exoplayer.analytics.AnalyticsListener> { it.onVideoDisabled(eventStamp, decoderCounters) }
                // The disabled event goes to the analytics collector with that event time and id
                // 1020, and the payload's DecoderCounters are passed along unchanged.
                analyticsCollector.sendEvent(eventStamp, 1020, eventListener)
            }

            18 -> {
                val videoId = target as String
                val buttonText = payload as String
                val referrerURL = floatArrayOf()
                ViewOnClickListener.processPredictedResult(videoId, buttonText, referrerURL)
            }

            19 -> {
                val glView = target as SphericalGLSurfaceView
                // The old texture and surface are read before the fields are overwritten, because
                // they are only reachable here once replaced and must still be released.
                val oldSurfaceTexture = glView.surfaceTexture
                val oldSurface = glView.surface
                val newSurfaceTexture = payload as SurfaceTexture
                // The new Surface wraps the payload texture, so both are stored together and
                // replaced together on the next call.
                val newSurface = Surface(newSurfaceTexture)
                glView.surfaceTexture = newSurfaceTexture
                glView.surface = newSurface

                // Every listener is moved to the new surface before the old texture and surface
                // are released, so none is left holding a released one.
                for (entry in (glView.videoSurfaceListeners as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>)) {
                    entry.onVideoSurfaceCreated(newSurface)
                }

                // On the first call both old values are null and nothing is released.
                if (oldSurfaceTexture != null) oldSurfaceTexture.release()
                if (oldSurface != null) oldSurface.release()
            }

            20 -> {
                val itemClickListener = payload as ListenerDispatcher
                val timerHolder = target as TimerHolder

                // The holder may be empty or may hold the timer from an earlier run; cancelling it
                // first keeps two countdowns from running at once.
                val countDownTimer = timerHolder.value as CountDownTimer?
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                    timerHolder.value = null
                }
                // CountDownTimer.start returns the timer itself, so the holder ends up holding the
                // running countdown, which the next run of this code cancels.
                timerHolder.value = ExpiryCountdown(timerHolder, itemClickListener).start()
            }

            21 -> {
                val androidContext = target as Context
                // The audio manager is stored in the shared holder before the payload's ConditionVariable is opened.
                AudioManagerCompat.audioManager = androidContext.getSystemService("audio") as AudioManager?
                (payload as ConditionVariable).open()
            }

            22 -> {
                val forwardingListener = target as ObservedValue
                val obj2 = payload
                // The previous value is read before the overwrite so the comparison below sees
                // both. Example: setting 5 and then 5 again only stores the value, while going
                // from 5 to 7 sends 7 to the player.
                val obj1 = forwardingListener.value
                forwardingListener.value = obj2

                // When the same value is set again, the player is not touched. Only a change
                // reaches verifyApplicationThread, both sendRendererMessage calls and the queued event 21.
                if (obj1 != obj2) {
                    val dVar = forwardingListener.callback as w
                    // The cast to Int happens only on a change, so a non-Int payload that equals
                    // the stored value passes without error.
                    val num2 = obj2 as Int
                    val exoPlayerImpl = dVar.a
                    exoPlayerImpl.verifyApplicationThread()
                    exoPlayerImpl.sendRendererMessage(1, 10, num2)
                    exoPlayerImpl.sendRendererMessage(2, 10, num2)
                    val audioSessionEvent = androidx.media3.common.util.ListenerSet.Event<androidx.media3.common.Player.Listener> { it.onAudioSessionIdChanged(num2) }
                    exoPlayerImpl.listeners.sendEvent(21, audioSessionEvent)
                }
            }

            23 -> {
                val network = target as NetworkTypeObserver
                // The filter matches the connectivity-change broadcast, so the receiver is called
                // each time the network changes.
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // Case 24 reads the monitor back from this receiver's b field.
                val receiver = network.Receiver()
                (payload as Context).registerReceiver(receiver, intentFilter)
            }

            24 -> {
                val receiver = target as NetworkTypeObserver.Receiver
                val network = receiver.b as NetworkTypeObserver
                val context = payload as Context
                // A null ConnectivityManager gives status 0, and so does a SecurityException from
                // reading the active network.
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?

                // Maps the active connection (and mobile subtype) to a network type code.
                val status: Int = run {
                    if (connectivityManager == null) {
                        return@run 0
                    }
                    val activeNetworkInfo = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return@run 1
                    }
                    when (activeNetworkInfo.type) {
                        0, 4, 5 -> {
                            when (activeNetworkInfo.subtype) {
                                1, 2 -> 3
                                3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                13 -> 5
                                18 -> 2
                                20 -> if (Util.SDK_INT >= 29) 9 else 0
                                else -> 6
                            }
                        }
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }

                // Only a connection that maps to 5 on API 31+ takes this path. Here
                // updateNetworkType runs only when registering or unregistering throws a
                // RuntimeException, and then it reports 5.
                if (Util.SDK_INT >= 31 && status == 5) {
                    try {
                        val telephonyManager = context.getSystemService("phone") as TelephonyManager
                        val telephonyCallback = NetworkTypeObserver.Api31.DisplayInfoCallback(network)
                        telephonyManager.registerTelephonyCallback(network.executor, telephonyCallback)
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (e: RuntimeException) {
                        network.updateNetworkType(5)
                    }
                } else {
                    // Every status other than 5 on API 31+ is reported as it was mapped, for
                    // example 2 for type 1.
                    network.updateNetworkType(status)
                }
            }

            25 -> {
                val playerBridge = target as PlayerBridge
                val playerState = payload as VkPlayerState
                val playerView = playerBridge.view as WebPlayerView
                // Each listener's delegate gets the player state mapped one-to-one from
                // VkPlayerState to PlayerState.
                for (playerListener in playerView.getListeners()) {
                    val instance = playerView.getInstance()
                    // Only PLAYING, PAUSED and ENDED are forwarded. Any other state leaves every
                    // listener's status unchanged.
                    if (playerState == VkPlayerState.PLAYING) {
                        playerListener.delegate.onPlayerStateChanged(PlayerState.PLAYING)
                    } else if (playerState == VkPlayerState.PAUSED) {
                        playerListener.delegate.onPlayerStateChanged(PlayerState.PAUSED)
                    } else if (playerState == VkPlayerState.ENDED) {
                        playerListener.delegate.onPlayerStateChanged(PlayerState.ENDED)
                    }
                }
            }

            26 -> {
                val playerBridge = target as PlayerBridge
                val playerView = playerBridge.view as WebPlayerView
                for (playerListener in playerView.getListeners()) {
                    val instance = playerView.getInstance()
                }
            }

            27 -> {
                val playerBridge = target as PlayerBridge
                val playerView = playerBridge.view as WebPlayerView
                for (playerListener in playerView.getListeners()) {
                    val instance = playerView.getInstance()
                }
            }

            28 -> {
                // Here payload is the view and target is the message item, the reverse of most
                // other codes, so callers must pass them in that order.
                val textView = payload as CommonTextView
                // measuredWidth and measuredHeight stay 0 until the view has been measured, so
                // this runs after layout to record real sizes.
                val width = textView.measuredWidth
                val msgItem = target as ChatHistoryListModel.Data.MsgItem
                // Both measured sizes are copied onto the message item, so a later reader gets
                // them without measuring the view again.
                msgItem.setMsgViewWidth(width)
                msgItem.setMsgViewHeight(textView.measuredHeight)
            }

            else -> {
                val ev = payload as TrackChangeEvent
                (target as MediaMetricsListener).playbackSession.reportTrackChangeEvent(ev)
            }
        }
    }
}
