package com.mi.global.bbslib.postdetail.util

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.core.view.i2_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView

import coil.memory.MemoryCache

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.gms.internal.mlkit_code_scanner.dc_2
import com.google.android.gms.internal.mlkit_code_scanner.q7_2
import com.google.android.gms.internal.mlkit_code_scanner.y8_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.zxing.BarcodeFormat
import com.vk.android.player.views.VkWebPlayerView
import com.xiaomi.verificationsdk.VerificationManager
import com.xiaomi.verificationsdk.internal.VerifyError

import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.EnumMap
import java.util.Objects

import kotlin.math.max
import kotlin.math.min

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import androidx.core.view.ViewCompat

/**
 * 多用途回调适配：kind 决定 target 的类型以及各回调实际生效的逻辑
 */
class DetailCallbackAdapter :
    com.google.zxing.f_2,
    g6.k_2,
    kd.l0_2,
    b2.j_2<b2.l_2>,
    q3.c,
    oi.o_2<Any?, Any?>,
    oi.g_2<Any?>,
    pd.d_2,
    u4.g_2,
    g0.p_2,
    x5.q_2<Any?, Any?>,
    x5.a_2<Any?>,
    x5.z_2<Any?>,
    androidx.core.view.w {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    fun setAlgorithmicDarkeningAllowed(allow: Boolean) {
        (target as WebSettingsBoundaryInterface).setAlgorithmicDarkeningAllowed(allow)
    }

    fun setForceDark(forceDarkMode: Int) {
        (target as WebSettingsBoundaryInterface).setForceDark(forceDarkMode)
    }

    override fun a(state: Int) {

    }

    override fun accept(o: Any?) {
        // The Throwable is wrapped as an error notification and handed to the target consumer, so
        // errors arrive as a value rather than being thrown.
        val error = o as Throwable
        qi.f_2.b(error, "error is null")
        val notification = li.k_2(io.reactivex.internal.util.l_2.error(error))
        (target as oi.g_2<Any?>).accept(notification)
    }

    override fun apply(o: Any?): Any? {
        val values = o as Array<Any?>
        // Only a two-element array is accepted, since the values are passed on as exactly two
        // arguments to the target's two-argument apply.
        if (values.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
        }
        val first = values[0]
        val second = values[1]
        return (target as oi.c<Any?, Any?, Any?>).apply(first, second)
    }

    override fun b() {

    }

    override fun c(video: qd.c) {
        val player = target as VkWebPlayerView
        val videoId = video.c
        // VK videos need both the owner id and the video id in the template, while the other
        // branch fills only the video id; a null id becomes an empty string.
        if (video.b == qd.d_2.VK) {
            val ownerId = video.d ?: ""
            val id = videoId ?: ""
            val context = player.context
            player.loadDataWithBaseURL(
                "https://vk.com",
                aj.e0_2.d(
                    aj.e0_2.c(pd.c.vk_player_template, context),
                    mapOf("__OWNER_ID__" to ownerId, "__VIDEO_ID__" to id)
                ),
                "text/html",
                "UTF-8",
                null
            )
        } else {
            val id = videoId ?: ""
            val context = player.context
            player.loadDataWithBaseURL(
                "https://rutube.ru",
                aj.e0_2.d(
                    aj.e0_2.c(pd.c.ru_player_template, context),
                    mapOf("__VIDEO_ID__" to id)
                ),
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    override fun d(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        // The view is dismissed only when the behavior allows swiping it; otherwise the view is
        // left untouched and false is returned.
        if (behavior.s(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val swipeDirection = behavior.e
            // 按滑动方向把视图移出屏幕
            ViewCompat.offsetLeftAndRight(view, if (swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            val listener = behavior.b
            listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun e(key: MemoryCache.Key): u4.b_2? {
        return null
    }

    override fun f(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are the failure results, so only they are logged as errors, with data
        // as the cause; all other codes log at debug level.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun g(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = q7_2.b(bitmap)
        (target as u4.h_2).g(key, bitmap, extras, size)
    }

    override fun h(loadable: b2.l_2, elapsedRealtimeMs: Long, retryCount: Int) {
        val parsingLoadable = loadable as b2.r_2
        val source = target as p1.i_2
        val loadEventInfo: x1.t_2
        // Only the first attempt records the loadable's data spec in the event info; retries
        // report an empty info.
        if (retryCount == 0) {
            loadEventInfo = x1.t_2(parsingLoadable.b)
        } else {
            loadEventInfo = x1.t_2()
        }
        source.q.f(
            loadEventInfo,
            parsingLoadable.c,
            -1,
            null,
            0,
            null,
            -9223372036854775807L,
            -9223372036854775807L,
            retryCount
        )
    }

    override fun i(factory: x5.v_2): x5.p_2<Any?, Any?> {
        return when (kind) {
            24 -> x5.b_2(0, target as AssetManager, this)
            25 -> x5.a0_2(this)
            else -> y5.a_2(target as v5.c)
        }
    }

    override fun j(loadable: b2.l_2, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val parsingLoadable = loadable as b2.r_2
        (target as p1.i_2).u(parsingLoadable)
    }

    override fun k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun l(uri: Uri): com.bumptech.glide.load.data.e<Any?> {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    override fun m(manager: AssetManager, path: String): com.bumptech.glide.load.data.e<Any?> {
        return com.bumptech.glide.load.data.j_2(manager, path, 0)
    }

    override fun n(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: EnumMap<*, *>?
    ): ab.b_2 {
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        // UPC-A 前补 0 后按 EAN-13 编码
        val ean13Contents = "0" + contents
        return (target as eb.j_2).n(ean13Contents, BarcodeFormat.EAN_13, width, height, hints)
    }

    override fun o(listener: yf.a_2) {
        val callback = rd.d_2(listener)
        val bridge = (target as VkWebPlayerView).b
        (bridge.d as LinkedHashSet<Any?>).add(callback)
    }

    override fun p(view: View, insets: i2_2): i2_2 {
        val dialog = target as y8.d_2
        val oldCallback = dialog.B
        // The old insets callback is removed first, so a repeated inset pass never leaves two
        // callbacks on the behavior.
        if (oldCallback != null) {
            dialog.g.X.remove(oldCallback)
        }
        val newCallback = y8.c(dialog.t, insets)
        dialog.B = newCallback
        newCallback.e(dialog.window)
        val behavior = dialog.g
        val callback = dialog.B
        val callbacks = behavior.X
        // The callback is added only if absent, so the list never holds it twice.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        return insets
    }

    override fun pause() {
        val instance = (target as VkWebPlayerView).instance as m3.a0_2
        instance.t(instance.b as VkWebPlayerView, "pause")
    }

    override fun play() {
        val instance = (target as VkWebPlayerView).instance as m3.a0_2
        instance.t(instance.b as VkWebPlayerView, "play")
    }

    override fun q(context: Context, state: qd.a_2?) {

    }

    fun createAccessibilityNodeInfo(virtualViewId: Int): g0.e? {
        return null
    }

    override fun release() {
        (target as VkWebPlayerView).destroy()
    }

    fun findFocus(focus: Int): g0.e? {
        return null
    }

    override fun t(loadable: b2.l_2, error: IOException, errorCount: Int): b2.i_2 {
        val parsingLoadable = loadable as b2.r_2
        val source = target as p1.i_2
        val loadEventInfo = x1.t_2()
        val retryDelayMs: Long
        // 解析错误、文件不存在等情况不再重试
        if (error !is androidx.media3.common.g0_2 && error !is FileNotFoundException
            && error !is l1.s_2 && error !is b2.n_2 && !l1.i_2.isCausedByPositionOutOfRange(error)
        ) {
            // The delay grows by one second per failure and is capped at five seconds: errorCount
            // 1 gives 0 ms, 3 gives 2000 ms, and 7 gives 5000 ms.
            retryDelayMs = min((errorCount - 1) * 1000, 5000).toLong()
        } else {
            retryDelayMs = -9223372036854775807L
        }
        val action = if (retryDelayMs == -9223372036854775807L) b2.o_2.e else b2.i_2(retryDelayMs, false, 0)
        val actionType = action.a
        // Action types 0 and 1 mean a retry; any other type is reported to listeners as canceled.
        val wasCanceled = !(actionType == 0 || actionType == 1)
        source.q.e(
            loadEventInfo,
            parsingLoadable.c,
            -1,
            null,
            0,
            null,
            -9223372036854775807L,
            -9223372036854775807L,
            error,
            wasCanceled
        )
        return action
    }

    override fun toString(): String {
        return when (kind) {
            4 -> super.toString() + "{fragment=" + (target as SupportRequestManagerFragment?) + "}"
            else -> super.toString()
        }
    }

    fun getAvailableSideSheetWidth(): Int {
        val behavior = target as SideSheetBehavior<*>
        // The width is clamped at 0, so insets larger than the sheet never give a negative size.
        return max(0, behavior.m - behavior.l - behavior.n)
    }

    override fun v(loadable: b2.l_2, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val parsingLoadable = loadable as b2.r_2
        val source = target as p1.i_2
        val loadEventInfo = x1.t_2()
        source.q.d(
            loadEventInfo,
            parsingLoadable.c,
            -1,
            null,
            0,
            null,
            -9223372036854775807L,
            -9223372036854775807L
        )
        val newManifest = parsingLoadable.g as q1.c
        val oldManifest = source.H
        val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.m.size
        val newPeriodStartUs = newManifest.a(0).b
        var removedPeriodCount = 0
        // Counts the old periods that start before the new manifest's first period, meaning they
        // were dropped; O is advanced by this count further down.
        while (removedPeriodCount < oldPeriodCount && source.H.a(removedPeriodCount).b < newPeriodStartUs) {
            removedPeriodCount++
        }
        if (newManifest.d) {
            var isValid = false
            // If more old periods remain than the new manifest holds, the new manifest is behind
            // the one already loaded.
            if (oldPeriodCount - removedPeriodCount > newManifest.m.size) {
                j1.a_2.D("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val expiredPublishTimeUs = source.N
                // The manifest is accepted only if its publish time, converted from ms to µs by
                // ×1000, is newer than the expired mark, or no mark is set yet.
                if (expiredPublishTimeUs == -9223372036854775807L || newManifest.h * 1000L > expiredPublishTimeUs) {
                    source.M = 0
                    isValid = true
                } else {
                    j1.a_2.D("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.h + ", " + source.N)
                }
            }
            if (!isValid) {
                // 清单过期或不同步时延迟重新加载，超过次数则记录错误
                if (source.M++ < source.m.g(parsingLoadable.c)) {
                    val delayMs = min((source.M - 1) * 1000, 5000).toLong()
                    source.D.postDelayed(source.v, delayMs)
                    return
                }
                source.C = p1.a_2()
                return
            }
        }
        source.H = newManifest
        val wasDynamic = source.I
        source.I = newManifest.d and wasDynamic
        source.J = elapsedRealtimeMs - loadDurationMs
        source.K = elapsedRealtimeMs
        source.O += removedPeriodCount
        synchronized(source.t) {
            // The manifest URI is replaced only if the load used the current URI, so a URI changed
            // meanwhile by another thread under the lock is kept.
            if (parsingLoadable.b.a === source.F) {
                val manifestLocation = source.H.k
                source.F = manifestLocation ?: parsingLoadable.d.c
            }
        }
        val manifest = source.H
        // Clock sync with the server runs only for dynamic manifests and only once, while the
        // offset L is still unset.
        if (manifest.d && source.L == -9223372036854775807L) {
            val utcTiming = manifest.i
            if (utcTiming != null) {
                val scheme = utcTiming.b
                if (Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014")
                    || Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")
                ) {
                    try {
                        // The offset is the server's direct UTC time minus K, the elapsed-realtime
                        // when the load finished.
                        source.L = j1.w.L(utcTiming.c) - source.K
                        source.w(true)
                    } catch (e: androidx.media3.common.g0_2) {
                        source.v(e)
                    }
                } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014")
                    || Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")
                ) {
                    source.x(utcTiming, p1.h_2())
                } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")
                    || Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")
                ) {
                    source.x(utcTiming, h8.i_2(8))
                } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014")
                    || Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")
                ) {
                    source.t()
                } else {
                    source.v(IOException("Unsupported UTC timing scheme"))
                }
            } else {
                source.t()
            }
        } else {
            source.w(true)
        }
    }

    fun onAudioSinkError(error: Exception) {
        j1.a_2.p("MediaCodecAudioRenderer", "Audio sink error", error)
        val eventDispatcher = (target as o1.z_2).T0
        val handler = eventDispatcher.b
        if (handler != null) {
            handler.post(o1.h_2(eventDispatcher, error, 5))
        }
    }

    fun onVerifySuccess(token: String?) {
        val holder = target as dc_2
        val manager = holder.b as VerificationManager
        manager.i = false
        manager.h.post(da.b_2(this, 8, token, false))
    }

    fun onVerifyError(error: VerifyError) {
        val holder = target as dc_2
        (holder.b as VerificationManager).d(error.a, error.b)
        (holder.b as VerificationManager).h.post(com.xiaomi.verificationsdk.p_2(this, error))
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    constructor(context: Context) {
        kind = 21
        target = n4.d_2(context, false)
    }

    /**
     * The kind picks which target is built here; for 17 the target stays null, and any unlisted
     * kind gets an eb.j_2 encoder.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // API 26 and above get the g0.g_2 variant, older versions g0.f_2.
            3 -> target = if (Build.VERSION.SDK_INT >= 26) g0.g_2(this) else g0.f_2(this)
            5 -> target = com.google.android.gms.internal.measurement.d0_2(Looper.getMainLooper(), 2)
            17 -> {
            }
            19 -> {
                target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            26 -> target = v5.c(5)
            else -> target = eb.j_2(0)
        }
    }

    constructor(editText: EditText) {
        kind = 23
        target = ph.e(editText)
    }

    constructor(recyclerView: RecyclerView?) {
        kind = 16
        // A null RecyclerView is rejected here by the check.
        y8_2.a(recyclerView != null)
        target = recyclerView
    }
}
