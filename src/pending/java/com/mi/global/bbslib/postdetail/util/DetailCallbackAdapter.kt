/*
 * One adapter class implements many unrelated callback and factory interfaces from ZXing,
 * ProfileInstaller, Media3, RxJava, Coil, Glide, AndroidX and the player libraries, and sends each
 * call to a single stored target object. Every constructor sets kind and target. Most methods cast
 * target to the one type they need and delegate to it, so a method whose type does not match the
 * stored target fails with a ClassCastException. Only build(factory), toString and the kind-taking
 * constructor branch on kind. The Glide loaders built here receive this same instance back as
 * their fetcher factory.
 */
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

import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView

import coil.memory.MemoryCache

import com.bumptech.glide.manager.SupportRequestManagerFragment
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
import player.PlayerTemplateIds
import androidx.core.view.ViewCompat

/**
 * 多用途回调适配：kind 决定 target 的类型以及各回调实际生效的逻辑
 */
class DetailCallbackAdapter :
    com.google.zxing.Writer,
    androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback,
    player.Player,
    androidx.media3.exoplayer.upstream.Loader.Callback<androidx.media3.exoplayer.upstream.Loader.Loadable>,
    q3.c,
    io.reactivex.functions.Function<Any?, Any?>,
    io.reactivex.functions.Consumer<Any?>,
    playerapi.VkPlayerApi,
    coil.memory.StrongMemoryCache,
    androidx.core.view.accessibility.AccessibilityViewCommand,
    com.bumptech.glide.load.model.ModelLoaderFactory<Any?, Any?>,
    com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory<Any?>,
    com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory<Any?>,
    androidx.core.view.OnApplyWindowInsetsListener {

    /**
     * Fixed at construction; it selects behavior in build(factory), toString and the kind-taking
     * constructor.
     */
    @JvmField
    val kind: Int

    /**
     * The delegate that every interface method casts and calls; it is public and mutable, so its
     * runtime type must match whichever methods callers invoke. The kind-taking constructor leaves
     * it null for kind 17.
     */
    @JvmField
    var target: Any? = null

    /**
     * Caller supplies both target and kind, and nothing checks that they agree.
     */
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

    override fun trimMemory(state: Int) {

    }

    /**
     * Wraps the incoming error as an RxJava error Notification and forwards it to the target
     * Consumer; a null or non-Throwable argument fails the cast before anything is forwarded.
     */
    override fun accept(o: Any?) {
        val error = o as Throwable
        val notification = io.reactivex.Notification.createOnError<Any?>(error)
        (target as io.reactivex.functions.Consumer<Any?>).accept(notification)
    }

    /**
     * Unpacks a two-element array into the two arguments of the target BiFunction. Example: [a, b]
     * yields apply(a, b), while an array of length 3 throws with "got 3" in the message.
     */
    override fun apply(o: Any?): Any? {
        val values = o as Array<Any?>
        if (values.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
        }
        val first = values[0]
        val second = values[1]
        return (target as io.reactivex.functions.BiFunction<Any?, Any?, Any?>).apply(first, second)
    }

    override fun clearMemory() {

    }

    /**
     * Reads an HTML template from raw resources, substitutes its placeholder tokens and loads the
     * result into the target VkWebPlayerView. VK sources fill the owner and video id tokens under
     * the VK base URL, and every other source type uses the Rutube template with only the video
     * id. A missing id or owner is replaced by an empty string, so the token never stays in the
     * page.
     */
    override fun setVideoSource(video: app.video.VideoInfo) {
        val player = target as VkWebPlayerView
        val videoId = video.id
        if (video.type == app.video.VideoSourceType.VK) {
            val ownerId = video.oid ?: ""
            val id = videoId ?: ""
            val context = player.context
            // The fold starts from the full template text and applies one replace per map entry,
            // so every occurrence of each token is substituted.
            player.loadDataWithBaseURL(
                "https://vk.com",
                mapOf("__OWNER_ID__" to ownerId, "__VIDEO_ID__" to id).entries.fold(
                    context.resources.openRawResource(PlayerTemplateIds.vk_player_template).bufferedReader().use { it.readText() }
                ) { html, (key, value) -> html.replace(key, value) },
                "text/html",
                "UTF-8",
                null
            )
        } else {
            val id = videoId ?: ""
            val context = player.context
            player.loadDataWithBaseURL(
                "https://rutube.ru",
                mapOf("__VIDEO_ID__" to id).entries.fold(
                    context.resources.openRawResource(PlayerTemplateIds.ru_player_template).bufferedReader().use { it.readText() }
                ) { html, (key, value) -> html.replace(key, value) },
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    /**
     * Dismisses the view through the target SwipeDismissBehavior when the behavior allows it: the
     * view is shifted off screen by its own width, made fully transparent, and then the behavior's
     * listener, if any, is notified. Returns false with no change when dismissal is not allowed.
     */
    override fun perform(view: View, arguments: androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // Direction 0 in RTL or direction 1 in LTR shifts left by the width, and every other
            // combination shifts right. Example: width 300, LTR, direction 0 gives +300.
            val swipeDirection = behavior.swipeDirection
            // 按滑动方向把视图移出屏幕
            ViewCompat.offsetLeftAndRight(view, if (swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            val listener = behavior.listener
            listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    /**
     * Maps the installer result code to a name, logs it and stores the code as the receiver's
     * result code. Codes 6, 7 and 8 go to the error log with data cast as the Throwable cause. The
     * others go to the debug log, and an unlisted code such as 9 logs an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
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
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Uses the bitmap's allocation byte count as the entry size and forwards the entry to the
     * target WeakMemoryCache.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = bitmap.allocationByteCount
        (target as coil.memory.WeakMemoryCache).set(key, bitmap, extras, size)
    }

    /**
     * Reports the start of a manifest load to source.q.loadStarted. Only the first attempt
     * (retryCount 0) records the loadable's data spec, and retries report an empty LoadEventInfo.
     * The fixed arguments after the type are the same ones onLoadCompleted and onLoadError pass.
     */
    override fun onLoadStarted(loadable: androidx.media3.exoplayer.upstream.Loader.Loadable, elapsedRealtimeMs: Long, retryCount: Int) {
        val parsingLoadable = loadable as androidx.media3.exoplayer.upstream.ParsingLoadable<*>
        val source = target as androidx.media3.exoplayer.dash.DashMediaSource
        val loadEventInfo: androidx.media3.exoplayer.source.LoadEventInfo
        if (retryCount == 0) {
            loadEventInfo = androidx.media3.exoplayer.source.LoadEventInfo(parsingLoadable.dataSpec)
        } else {
            loadEventInfo = androidx.media3.exoplayer.source.LoadEventInfo()
        }
        source.q.loadStarted(
            loadEventInfo,
            parsingLoadable.type,
            -1,
            null,
            0,
            null,
            -9223372036854775807L,
            -9223372036854775807L,
            retryCount
        )
    }

    /**
     * Picks the loader by kind: 24 builds an AssetUriLoader over the target AssetManager, 25 a
     * UriLoader, and any other kind an HttpGlideUrlLoader over the target ModelCache. Both URI
     * loaders get this adapter as their fetcher factory, which routes back to buildFetcher or
     * build(uri); for kind 25, target must therefore be a ContentResolver by the time build(uri)
     * runs.
     */
    override fun build(factory: com.bumptech.glide.load.model.MultiModelLoaderFactory): com.bumptech.glide.load.model.ModelLoader<Any?, Any?> {
        return when (kind) {
            24 -> com.bumptech.glide.load.model.AssetUriLoader(target as AssetManager, this)
            25 -> com.bumptech.glide.load.model.UriLoader(this)
            else -> com.bumptech.glide.load.model.stream.HttpGlideUrlLoader(target as com.bumptech.glide.load.model.ModelCache<com.bumptech.glide.load.model.GlideUrl, com.bumptech.glide.load.model.GlideUrl>)
        }
    }

    /**
     * Only passes the cancelled loadable to source.u and reports nothing itself.
     */
    override fun onLoadCanceled(loadable: androidx.media3.exoplayer.upstream.Loader.Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val parsingLoadable = loadable as androidx.media3.exoplayer.upstream.ParsingLoadable<*>
        (target as androidx.media3.exoplayer.dash.DashMediaSource).u(parsingLoadable)
    }

    /**
     * Logs the same fixed message for every diagnostic, ignoring both code and data.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun build(uri: Uri): com.bumptech.glide.load.data.DataFetcher<Any?> {
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    /**
     * Ignores target and builds the fetcher from the given manager and path.
     */
    override fun buildFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.DataFetcher<Any?> {
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, path)
    }

    /**
     * Accepts only UPC-A and throws for any other format. The target EAN13Writer produces the
     * matrix, with width, height and hints passed through unchanged. Example: "012345678905" is
     * encoded as "0012345678905".
     */
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<com.google.zxing.EncodeHintType, *>?
    ): com.google.zxing.common.BitMatrix {
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        // UPC-A 前补 0 后按 EAN-13 编码
        val ean13Contents = "0" + contents
        return (target as com.google.zxing.oned.EAN13Writer).encode(ean13Contents, BarcodeFormat.EAN_13, width, height, hints)
    }

    override fun setListener(listener: app.playback.PlaybackListener) {
        val callback = app.holder.ServiceHolder(listener)
        val bridge = (target as VkWebPlayerView).controller
        bridge.listeners.add(callback)
    }

    /**
     * Replaces the dialog's edge-to-edge callback each time insets arrive. The previous one is
     * removed from dialog.g.X, a new one is built from the new insets and applied to the window,
     * and it is added to the list only if it is not already there. The insets are returned
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = target as com.google.android.material.bottomsheet.BottomSheetDialog
        val oldCallback = dialog.B
        if (oldCallback != null) {
            dialog.g.X.remove(oldCallback)
        }
        val newCallback = com.google.android.material.bottomsheet.BottomSheetDialog.EdgeToEdgeCallback(dialog.t, insets)
        dialog.B = newCallback
        newCallback.e(dialog.window)
        val behavior = dialog.g
        val callback = dialog.B
        val callbacks = behavior.X
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        return insets
    }

    /**
     * Gets the controller instance from the target player view and sends it the "pause" command
     * together with the controller's own view; play follows the same route.
     */
    override fun pause() {
        val instance = (target as VkWebPlayerView).getInstance() as controller.WebPlayerController
        instance.t(instance.view as VkWebPlayerView, "pause")
    }

    override fun play() {
        val instance = (target as VkWebPlayerView).getInstance() as controller.WebPlayerController
        instance.t(instance.view as VkWebPlayerView, "play")
    }

    override fun initialize(context: Context, state: app.video.PlayerConfig?) {

    }

    fun createAccessibilityNodeInfo(virtualViewId: Int): androidx.core.view.accessibility.AccessibilityNodeInfoCompat? {
        return null
    }

    override fun release() {
        (target as VkWebPlayerView).destroy()
    }

    fun findFocus(focus: Int): androidx.core.view.accessibility.AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Decides whether a failed manifest load is retried, and reports the error through
     * source.q.loadError in either case.
     */
    override fun onLoadError(loadable: androidx.media3.exoplayer.upstream.Loader.Loadable, error: IOException, errorCount: Int): androidx.media3.exoplayer.upstream.Loader.LoadErrorAction {
        val parsingLoadable = loadable as androidx.media3.exoplayer.upstream.ParsingLoadable<*>
        val source = target as androidx.media3.exoplayer.dash.DashMediaSource
        val loadEventInfo = androidx.media3.exoplayer.source.LoadEventInfo()
        val retryDelayMs: Long
        // 解析错误、文件不存在等情况不再重试
        if (error !is androidx.media3.common.ParserException && error !is FileNotFoundException
            && error !is androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException && error !is androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException && !androidx.media3.datasource.DataSourceException.isCausedByPositionOutOfRange(error)
        ) {
            // Linear backoff capped at 5000 ms. Example: errorCount 1 gives 0 ms, 3 gives 2000 ms,
            // and 7 or more gives 5000 ms.
            retryDelayMs = min((errorCount - 1) * 1000, 5000).toLong()
        } else {
            // This long sentinel marks "no retry" and is checked just below to pick
            // DONT_RETRY_FATAL.
            retryDelayMs = -9223372036854775807L
        }
        val action = if (retryDelayMs == -9223372036854775807L) androidx.media3.exoplayer.upstream.Loader.DONT_RETRY_FATAL else androidx.media3.exoplayer.upstream.Loader.createRetryAction(false, retryDelayMs)
        // The report's canceled flag is true exactly when the chosen action will not retry.
        val wasCanceled = !action.isRetry()
        source.q.loadError(
            loadEventInfo,
            parsingLoadable.type,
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

    /**
     * Kind 4 appends the target cast as a Glide SupportRequestManagerFragment, and a null target
     * prints as null; every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> super.toString() + "{fragment=" + (target as SupportRequestManagerFragment?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Computes behavior.m minus l minus n, clamped so a negative result becomes 0. Example: 400,
     * 300 and 150 give 0 instead of -50.
     */
    fun getAvailableSideSheetWidth(): Int {
        val behavior = target as SideSheetBehavior<*>
        return max(0, behavior.m - behavior.l - behavior.n)
    }

    /**
     * Handles a finished manifest load. It reports completion, then checks the new manifest
     * against the stored one in source.H and either schedules a reload, stores a stale-manifest
     * exception, or adopts the manifest. For a dynamic manifest while source.L still holds the
     * sentinel, it then branches on the manifest's UTC timing scheme.
     */
    override fun onLoadCompleted(loadable: androidx.media3.exoplayer.upstream.Loader.Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val parsingLoadable = loadable as androidx.media3.exoplayer.upstream.ParsingLoadable<*>
        val source = target as androidx.media3.exoplayer.dash.DashMediaSource
        val loadEventInfo = androidx.media3.exoplayer.source.LoadEventInfo()
        source.q.loadCompleted(
            loadEventInfo,
            parsingLoadable.type,
            -1,
            null,
            0,
            null,
            -9223372036854775807L,
            -9223372036854775807L
        )
        val newManifest = parsingLoadable.result as androidx.media3.exoplayer.dash.manifest.DashManifest
        val oldManifest = source.H
        val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.periodCount
        val newPeriodStartUs = newManifest.getPeriod(0).startMs
        // Counts the leading periods of the stored manifest that start before the new manifest's
        // first period. Example: old starts 0, 10000 and 20000 with a new first start of 10000
        // give 1.
        var removedPeriodCount = 0
        while (removedPeriodCount < oldPeriodCount && source.H.getPeriod(removedPeriodCount).startMs < newPeriodStartUs) {
            removedPeriodCount++
        }
        if (newManifest.dynamic) {
            var isValid = false
            // After those periods are dropped, the old manifest must not have more periods than
            // the new one. Example: 4 old, 1 removed and 2 new gives 3 > 2, so the new manifest is
            // rejected.
            if (oldPeriodCount - removedPeriodCount > newManifest.periodCount) {
                androidx.media3.common.util.Log.w("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val expiredPublishTimeUs = source.N
                // publishTimeMs is multiplied by 1000 before it is compared with source.N. The
                // manifest is accepted while N still holds the sentinel or when the new publish
                // time is later.
                if (expiredPublishTimeUs == -9223372036854775807L || newManifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
                    // Accepting a manifest resets source.M, the counter that the retry check below
                    // increments.
                    source.M = 0
                    isValid = true
                } else {
                    androidx.media3.common.util.Log.w("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + source.N)
                }
            }
            if (!isValid) {
                // 清单过期或不同步时延迟重新加载，超过次数则记录错误
                if (source.M++ < source.m.getMinimumLoadableRetryCount(parsingLoadable.type)) {
                    // source.M has already been incremented, so the first retry waits 0 ms, the
                    // second 1000 ms, and later ones at most 5000 ms.
                    val delayMs = min((source.M - 1) * 1000, 5000).toLong()
                    source.D.postDelayed(source.v, delayMs)
                    return
                }
                // Once retries run out, the exception is stored on source.C rather than thrown,
                // and the manifest is not adopted.
                source.C = androidx.media3.exoplayer.dash.DashManifestStaleException()
                return
            }
        }
        // From here the manifest is adopted: J is set to the completion time minus the load
        // duration, K to the completion time, and O accumulates the removed period count.
        source.H = newManifest
        val wasDynamic = source.I
        source.I = newManifest.dynamic and wasDynamic
        source.J = elapsedRealtimeMs - loadDurationMs
        source.K = elapsedRealtimeMs
        source.O += removedPeriodCount
        // Under the source.t lock, the URI in source.F is replaced only when this load used that
        // very URI, compared by reference with ===. The manifest's own location then takes
        // precedence, with the loadable's URI as the fallback.
        synchronized(source.t) {
            if (parsingLoadable.dataSpec.uri === source.F) {
                val manifestLocation = source.H.location
                source.F = manifestLocation ?: parsingLoadable.uri
            }
        }
        val manifest = source.H
        if (manifest.dynamic && source.L == -9223372036854775807L) {
            val utcTiming = manifest.utcTiming
            if (utcTiming != null) {
                val scheme = utcTiming.schemeIdUri
                // Direct schemes carry the time in the timing value itself: L is set to the parsed
                // time minus the completion time K, and a parse failure goes to source.v instead.
                if (Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014")
                    || Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")
                ) {
                    try {
                        source.L = androidx.media3.common.util.Util.parseXsDateTime(utcTiming.value) - source.K
                        source.w(true)
                    } catch (e: androidx.media3.common.ParserException) {
                        source.v(e)
                    }
                } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014")
                    || Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")
                ) {
                    source.x(utcTiming, androidx.media3.exoplayer.dash.DashMediaSource.Iso8601Parser())
                } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")
                    || Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")
                ) {
                    source.x(utcTiming, androidx.media3.exoplayer.dash.DashMediaSource.XsDateTimeParser())
                } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014")
                    || Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")
                ) {
                    source.t()
                } else {
                    // Any unrecognized scheme is passed to source.v as an IOException.
                    source.v(IOException("Unsupported UTC timing scheme"))
                }
            } else {
                source.t()
            }
        } else {
            // Static manifests, and dynamic ones whose L is already set, skip the timing step and
            // call source.w(true) directly.
            source.w(true)
        }
    }

    /**
     * Always logs the error, but forwards it through the renderer's event dispatcher only when
     * that dispatcher's b field is non-null.
     */
    fun onAudioSinkError(error: Exception) {
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", error)
        val eventDispatcher = (target as androidx.media3.exoplayer.audio.MediaCodecAudioRenderer).T0
        val handler = eventDispatcher.b
        if (handler != null) {
            eventDispatcher.audioSinkError(error)
        }
    }

    /**
     * Clears the verifying flag first, then posts the success result with the token onto the
     * manager's handler, so the callback runs there; if the callback is null at that moment, the
     * call is skipped.
     */
    fun onVerifySuccess(token: String?) {
        val manager = target as VerificationManager
        manager.verifying = false
        manager.handler.post { manager.verifyResultCallback?.onVerifySucess(com.xiaomi.verificationsdk.internal.VerifyResult(token)) }
    }

    /**
     * Ends verification with the error's code and message before posting the failure callback, the
     * same way success is posted.
     */
    fun onVerifyError(error: VerifyError) {
        val holder = target as VerificationManager
        holder.endWithError(error.code, error.message)
        holder.handler.post { holder.verifyResultCallback?.onVerifyFail(error) }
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
     * kind gets an EAN13Writer encoder.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // API 26 and above get the AccessibilityNodeProviderApi26 variant, older versions AccessibilityNodeProviderApi19.
            3 -> target = if (Build.VERSION.SDK_INT >= 26) androidx.core.view.accessibility.AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26(this) else androidx.core.view.accessibility.AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19(this)
            5 -> target = android.os.Handler(Looper.getMainLooper())
            17 -> {
            }
            19 -> {
                target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            // Kind 26 builds the GlideUrl ModelCache sized 500 that build(factory) casts target to
            // for kinds other than 24 and 25.
            26 -> target = com.bumptech.glide.load.model.ModelCache<com.bumptech.glide.load.model.GlideUrl, com.bumptech.glide.load.model.GlideUrl>(500)
            else -> target = com.google.zxing.oned.EAN13Writer()
        }
    }

    constructor(editText: EditText) {
        kind = 23
        target = ph.e(editText)
    }

    constructor(recyclerView: RecyclerView?) {
        kind = 16
        // A null RecyclerView throws IllegalArgumentException, even though the parameter type
        // allows null.
        androidx.core.util.Preconditions.checkArgument(recyclerView != null)
        target = recyclerView
    }
}
