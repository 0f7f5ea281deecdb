package com.mi.global.shop.command

import android.app.Activity
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.core.app.f0_2
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o2_2

import analytics.AnalyticsCollector

import bandwidth.BandwidthListener

import com.chad.library.adapter.base2.module.BaseLoadMoreModule
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.google.android.gms.internal.mlkit_code_scanner.k7_2
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.google.android.gms.internal.mlkit_code_scanner.y8_2
import com.google.android.gms.internal.mlkit_code_scanner.z8_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.idanatz.oneadapter.internal.swiping.OneItemTouchHelper
import com.mi.global.bbslib.commonbiz.utils.BehaviorAnimator
import com.mi.global.bbslib.commonbiz.view.banner.MiBannerView
import com.mi.global.bbslib.headlines.view.HeadlinesBannerView
import com.mi.global.bbslib.headlines.view.HeadlinesUserImageListView
import com.mi.global.bbslib.headlines.view.HeadlinesXwdView
import com.mi.global.shop.network.callback.ParsedCallback

import emoji.EmojiFontLoader

import events.AnalyticsEvent

import executors.TaskExecutor

import shopclient.ShopGlobalClient

import mediautil.NetworkTypeNotification

import overlay.DetachableView

import playback.SessionState
import playback.SessionTimer

import progress.ProgressController

import app.drawable.StringIds

import scheduling.TaskScheduler

import sync.CounterState

import tasks.DeferredTask

import typeface.TypefaceHelper

import java.util.Locale

/**
 * Runs one of several deferred actions picked by kind; target must be of the type that branch
 * casts to, or the cast throws ClassCastException.
 */
class TaskRunner(val target: Any, val kind: Int) : Runnable {

    /**
     * Counts down one pending unit under the state lock and settles the state once the count
     * reaches zero. If the count goes below zero, that means more releases than pending units, and
     * the state fails instead of completing. Once released, further calls do nothing.
     */
    private fun releaseCounter() {
        val state = target as CounterState
        synchronized(state.lock) {
            if (!state.released) {
                state.pendingCount -= 1L
                val count = state.pendingCount
                if (count <= 0L) {
                    if (count < 0L) {
                        state.fail(IllegalStateException())
                    } else {
                        state.complete()
                    }
                }
            }
        }
    }

    /**
     * Loads emoji fonts off the caller's thread and reports to the loader's callback. A null
     * callback means the load was cancelled, so no work is done.
     */
    private fun loadEmojiTypeface() {
        val loader = target as EmojiFontLoader
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val font = loader.fetchFonts()
            val resultCode = font.resultCode
            // Result code 2 only takes and releases the lock; like every other non-zero code, it
            // then fails below.
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The trace sections nest, and each finally closes exactly the section opened before
            // it, even if building the typeface or the repo throws.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                z8_2.a("TypefaceCompat.createFromFontInfo")
                val typeface = try {
                    TypefaceHelper.impl.e(loader.context, arrayOf(font), 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = k7_2.f(loader.context, font.uri)
                // Both the typeface and the mapped font buffer are needed to build the metadata
                // repo.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    f0_2(typeface, com.google.android.gms.internal.mlkit_code_scanner.f0_2.a(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read under the lock, so a cancel happening at the same time either
            // fully runs first or sees the result delivered.
            synchronized(loader.lock) {
                loader.callback?.b(metadataRepo)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.a(e)
            }
            loader.cleanUp()
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                (target as MiPayCommand).webView.clearHistory()
            }
            1 -> {
                val callback = target as ParsedCallback<*>
                // This reports the "network unavailable" failure; the client must have been
                // initialized because its context supplies the message string.
                if (!ShopGlobalClient.initialized) {
                    LogUtil.e("ShopGlobalClient must be initialized first!")
                }
                callback.onFailure(
                    null,
                    ShopGlobalClient.mContext.getString(StringIds.network_unavaliable)
                )
            }
            2 -> {
                val observer = target as ViewObserver
                // Skipped entirely while CrashShieldHandler has disabled ViewObserver; a throwable
                // that escapes is handed back to it.
                if (!CrashShieldHandler.b(ViewObserver::class.java)) {
                    try {
                        try {
                            val rootView = AppEventUtility.b(observer.a.get() as Activity?)
                            val activity = observer.a.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (child in SuggestedEventViewHierarchy.a(rootView)) {
                                    // Views flagged as holding sensitive user data are never given
                                    // click listeners.
                                    if (SensitiveUserDataUtils.b(child)) {
                                        continue
                                    }
                                    val text = SuggestedEventViewHierarchy.d(child)
                                    // Only views with 1 to 300 characters of text get a listener;
                                    // empty text and longer text are skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        ViewOnClickListener.Companion.b(child, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // failures while scanning the view hierarchy are ignored
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ViewObserver::class.java, e)
                    }
                }
            }
            3 -> {
                val view = target as SphericalGLSurfaceView
                val surface = view.s
                // Listeners are told the surface is gone before it is released, so none keeps
                // drawing to a released surface.
                if (surface != null) {
                    for (listener in view.a) {
                        listener.a.q0(null)
                    }
                }
                val texture = view.r
                texture?.release()
                surface?.release()
                view.r = null
                view.s = null
            }
            4 -> {
                val view = (target as DetachableView).view
                val parent = view.parent
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            5 -> {
                val notification = target as NetworkTypeNotification
                val listener = notification.listenerRef.get() as BandwidthListener?
                if (listener != null) {
                    val mediaNetworkType: Int = notification.observer.currentNetworkType()
                    val meter = listener.meter
                    synchronized(meter) {
                        val previousType = meter.networkType
                        // A new network type is applied when none is known yet (0) or when
                        // reset-on-change is enabled, and either the type actually changed or the
                        // country code is still unresolved.
                        if ((previousType == 0 || meter.resetOnNetworkTypeChange)
                            && (previousType != mediaNetworkType || meter.countryCode == null)
                        ) {
                            meter.networkType = mediaNetworkType

                            // Types 0, 1 and 8 only store the type and keep the current estimate
                            // and samples.
                            if (mediaNetworkType != 1 && mediaNetworkType != 0 && mediaNetworkType != 8) {
                                if (meter.countryCode == null) {
                                    val context = meter.context
                                    val telephonyManager =
                                        context?.getSystemService("phone") as TelephonyManager?
                                    val networkCountry = telephonyManager?.networkCountryIso
                                    // The network country is used when it is present; otherwise
                                    // the country of the default locale is used.
                                    meter.countryCode = if (!TextUtils.isEmpty(networkCountry)) {
                                        y8_2.h(networkCountry)
                                    } else {
                                        y8_2.h(Locale.getDefault().country)
                                    }
                                }
                                meter.bitrateEstimate = meter.getInitialBitrateEstimate(mediaNetworkType)

                                val nowTimeMs = SystemClock.elapsedRealtime()
                                // Time elapsed since the sample started counts only while streams
                                // are active; otherwise it is reported as 0.
                                val elapseTimeMs: Int =
                                    if (meter.streamCount > 0) (nowTimeMs - meter.sampleStartTimeMs).toInt() else 0

                                // The partial sample is reported before the counters and the
                                // sliding percentile are wiped for the new network.
                                meter.notifyBandwidthSample(
                                    elapseTimeMs, meter.sampleBytesTransferred,
                                    meter.bitrateEstimate
                                )
                                meter.sampleStartTimeMs = nowTimeMs
                                meter.sampleBytesTransferred = 0L
                                meter.totalBytesTransferred = 0L
                                meter.totalElapsedTimeMs = 0L
                                val percentile = meter.slidingPercentile
                                percentile.samples.clear()
                                percentile.sortOrder = -1
                                percentile.nextIndex = 0
                                percentile.totalWeight = 0
                            }
                        }
                    }
                }
            }
            6 -> {
                HeadlinesBannerView.resizeBanner(target as HeadlinesBannerView)
            }
            7 -> {
                HeadlinesUserImageListView.setupList(target as HeadlinesUserImageListView)
            }
            8 -> {
                HeadlinesXwdView.resetPagerPosition(target as HeadlinesXwdView)
            }
            9 -> {
                OneItemTouchHelper.OneItemTouchHelperCallback.resetSwipedView(target as o2_2)
            }
            10 -> {
                val rv = target as RecyclerView
                // A RecyclerView with zero width or height is given match-parent width and
                // wrap-content height so it can lay out.
                if (rv.width == 0 || rv.height == 0) {
                    val layoutParams = rv.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv.layoutParams = layoutParams
                }
            }
            11 -> {
                val layoutManager = target as GridLayoutManager
                // Moves focus and accessibility focus to the item at position 1, if that view is
                // laid out.
                val view = layoutManager.findViewByPosition(1)
                view?.run {
                    requestFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            12 -> {
                val collector = target as AnalyticsCollector
                collector.sendEvent(collector.currentEventTime(), 1028, AnalyticsEvent(29))
                collector.listeners.release()
            }
            13 -> {
                val timer = target as SessionTimer
                // The session is marked expired once 300000 ms (5 minutes) have accumulated, and
                // the timer then restarts from 0.
                if (timer.elapsedMs >= 300000L) {
                    (timer.handle.state as SessionState).expired = true
                    timer.elapsedMs = 0L
                }
            }
            14 -> {
                val animator = target as BehaviorAnimator
                // This is cleared first so a new settle step can be posted while this one is
                // running.
                animator.isPosted = false
                val behavior = animator.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // Keeps settling while the drag helper still moves; otherwise, if behavior.h is 2,
                // the target state is applied directly.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    animator.continueSettlingToState(animator.targetState)
                } else if (behavior.h == 2) {
                    behavior.s(animator.targetState)
                }
            }
            15 -> {
                BaseLoadMoreModule.b(target as BaseLoadMoreModule)
            }
            16 -> {
                releaseCounter()
            }
            17 -> {
                loadEmojiTypeface()
            }
            18 -> {
                val scheduler = target as TaskScheduler
                // The deferred task is handed to the scheduler's executor rather than run on this
                // thread.
                val task = DeferredTask(scheduler, 18)
                (scheduler.executor as TaskExecutor).execute(task)
            }
            19 -> {
                var view = target as MiBannerView
                val par = view.layoutParams as RecyclerView.LayoutParams
                par.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Fixed 222 height with 11 top and 15 bottom padding, converted through CommonUtils.g
                // with the view's context.
                par.height = CommonUtils.dpToPx(view!!.context, 222f)
                view.layoutParams = par
                view?.setPadding(
                    view!!.paddingLeft,
                    CommonUtils.dpToPx(view!!.context, 11f),
                    view!!.paddingRight,
                    CommonUtils.dpToPx(view!!.context, 15f)
                )

            }
            else -> {
                (target as ProgressController).setProgress(0f)

            }
        }

    }
}
