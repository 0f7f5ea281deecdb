/*
 * Runs one of many small deferred actions, chosen by kind, on a target object. run casts the
 * target to the type that kind expects, so a target of the wrong type throws ClassCastException
 * only when run executes. Most kinds make a single call on a view, player, adapter or layout
 * manager, such as clearing WebView history, detaching a view, resizing a banner or releasing a
 * surface. Two longer jobs live in private helpers: releaseCounter counts down a shared pending
 * count under its lock, and loadEmojiTypeface fetches a font and builds emoji metadata for the
 * loader's callback. Any kind not listed resets a ProgressController to zero.
 */
package com.mi.global.shop.command

import android.app.Activity
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent

import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataRepo
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bandwidth.BandwidthListener

import com.chad.library.adapter.base2.module.BaseLoadMoreModule
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.google.android.material.sidesheet.SideSheetBehavior
import com.idanatz.oneadapter.internal.swiping.OneItemTouchHelper
import com.mi.global.bbslib.commonbiz.utils.BehaviorAnimator
import com.mi.global.bbslib.commonbiz.view.banner.MiBannerView
import com.mi.global.bbslib.headlines.view.HeadlinesBannerView
import com.mi.global.bbslib.headlines.view.HeadlinesUserImageListView
import com.mi.global.bbslib.headlines.view.HeadlinesXwdView
import com.mi.global.shop.network.callback.ParsedCallback

import emoji.EmojiFontLoader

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

class TaskRunner(val target: Any, val kind: Int) : Runnable {

    /**
     * Each call lowers the pending count by one, but only while the state is not released, and
     * does so under state.lock so concurrent calls step through the count in turn. For example, a
     * count of 2 goes to 1 and then to 0, and the second call completes the state. A third call,
     * if the state is still not released, reaches -1 and fails the state with
     * IllegalStateException.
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
     * First checks under the lock that a callback is still set, then fetches and builds outside
     * the lock so the slow work does not hold it. On success the MetadataRepo goes to
     * callback.onLoaded. Any failure, including the RuntimeExceptions thrown here, goes to
     * onFailed. cleanUp runs after either outcome.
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
            // Result code 2 only enters and leaves the lock, then falls into the throw below like
            // any other nonzero code.
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The outer trace section wraps the whole build, and each finally closes its own
            // section so begin and end calls stay paired even when a step throws.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                Trace.beginSection("TypefaceCompat.createFromFontInfo")
                val typeface = try {
                    TypefaceCompat.createFromFontInfo(loader.context, null, arrayOf(font), 0)
                } finally {
                    Trace.endSection()
                }
                // The font file is memory-mapped from the font's uri. A null buffer or typeface
                // becomes an error that is routed to onFailed.
                val buffer = TypefaceCompatUtil.mmap(loader.context, null, font.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo.create(typeface, buffer)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock, so if it was cleared in the meantime,
            // nothing is delivered.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(metadataRepo)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }

    /**
     * Each branch casts target to the type it needs, and no branch checks the type first.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (target as MiPayCommand).webView.clearHistory()
            }
            1 -> {
                // Kind 1 always fails the callback, with a null first argument and the
                // network-unavailable message. The initialization check only logs and does not
                // stop the call.
                val callback = target as ParsedCallback
                if (!ShopGlobalClient.initialized) {
                    LogUtil.e("ShopGlobalClient must be initialized first!")
                }
                callback.onFailure(
                    null,
                    ShopGlobalClient.mContext.getString(StringIds.network_unavaliable)
                )
            }
            2 -> {
                // The view observer of the suggested-events library rescans the activity's views
                // for clickable ones with text; it is reached through its layout listener.
                (target as ViewTreeObserver.OnGlobalLayoutListener).onGlobalLayout()
            }
            3 -> {
                val view = target as SphericalGLSurfaceView
                // The video surface of the detached view is released.
                view.videoSurface?.release()
            }
            4 -> {
                // The view is removed only when its parent is a ViewGroup; a view with no parent
                // is left as it is.
                val view = (target as DetachableView).view
                val parent = view.parent
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            5 -> {
                val notification = target as NetworkTypeNotification
                // The listener is held weakly. If it has been collected or has no meter, nothing
                // changes.
                val listener = notification.listenerRef.get() as BandwidthListener?
                // The meter takes the new network type: its estimate and samples start again for
                // that network.
                listener?.meter?.setNetworkTypeOverride(notification.observer.networkType)
            }
            6 -> {
                HeadlinesBannerView.resizeBanner(target as HeadlinesBannerView)
            }
            7 -> {
                (target as HeadlinesUserImageListView).setupList()
            }
            8 -> {
                // The with block makes HeadlinesXwdView's companion the receiver, so this call can
                // resolve against members declared there.
                with(HeadlinesXwdView) { (target as HeadlinesXwdView).resetPagerPosition() }
            }
            9 -> {
                OneItemTouchHelper.OneItemTouchHelperCallback.resetSwipedView(target as RecyclerView.ViewHolder)
            }
            10 -> {
                val rv = target as RecyclerView
                // Only a RecyclerView with zero width or zero height gets match-parent width and
                // wrap-content height. Assigning layoutParams back is what applies the change.
                if (rv.width == 0 || rv.height == 0) {
                    val layoutParams = rv.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv.layoutParams = layoutParams
                }
            }
            11 -> {
                val layoutManager = target as GridLayoutManager
                // Position 1 is the second item. If that item has no laid-out view, nothing is
                // focused or announced.
                val view = layoutManager.findViewByPosition(1)
                view?.run {
                    requestFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            12 -> {
                // The analytics collector reports the player released and lets its listeners go.
                (target as DefaultAnalyticsCollector).release()
            }
            13 -> {
                val timer = target as SessionTimer
                // Once 300000 ms, which is five minutes, have elapsed, the session is marked
                // expired and the timer counts again from 0. Below that, nothing changes.
                if (timer.elapsedMs >= 300000L) {
                    (timer.handle.state as SessionState).expired = true
                    timer.elapsedMs = 0L
                }
            }
            14 -> {
                val animator = target as BehaviorAnimator
                // flag is cleared before the state check, so it ends up false whether or not the
                // sheet moves.
                animator.flag = false
                val behavior = animator.primary as SideSheetBehavior<*>
                // A sheet still settling is sent on to the target state.
                if (behavior.state == 2) {
                    behavior.state = animator.number
                }
            }
            15 -> {
                (target as BaseLoadMoreModule).loadMoreToLoading()
            }
            16 -> {
                releaseCounter()
            }
            17 -> {
                loadEmojiTypeface()
            }
            // Kind 18 does no work on this thread. It wraps the scheduler in a new DeferredTask of
            // kind 18 and queues that task on the scheduler's executor.
            18 -> {
                val scheduler = target as TaskScheduler
                val task = DeferredTask(scheduler, 18)
                (scheduler.executor as TaskExecutor).execute(task)
            }
            19 -> {
                var view = target as MiBannerView
                // The banner must be a direct child of a RecyclerView, because its layoutParams
                // are cast to RecyclerView.LayoutParams.
                val par = view.layoutParams as RecyclerView.LayoutParams
                par.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Fixed 222 height with 11 top and 15 bottom padding, converted through CommonUtils.g
                // with the view's context.
                par.height = CommonUtils.dpToPx(view!!.context, 222f)
                view.layoutParams = par
                // Left and right padding keep their current values; only top and bottom are
                // replaced.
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
