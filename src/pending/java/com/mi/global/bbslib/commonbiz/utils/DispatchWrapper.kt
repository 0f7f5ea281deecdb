/*
 * Adapts one stored object, target, to many callback and library interfaces. Each override casts
 * target to the type its role needs, so a wrapper works only through the methods that match what
 * it was built around, and a method whose cast does not fit throws ClassCastException. kind
 * chooses the branch where one method serves several roles: collect tests 4, the sticky header
 * methods test 2 and toString tests 11. The secondary constructors set kind. Wrappers can chain: a
 * kind-24 wrapper holds a kind-25 one, and its onSuccess reaches the PendingTask stored there.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.app.Activity
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.q3_2
import com.mi.global.bbslib.commonbiz.extentions.CollectingFlow
import com.mi.global.bbslib.forum.ui.ForumScrollListener
import com.mi.global.bbslib.forum.ui.SelectForumActivity
import com.mi.global.bbslib.postdetail.ui.EventFilterCollector
import com.mi.global.bbslib.postdetail.ui.RenovationWebEventCollector
import com.mi.global.store.ui.EfficiencyFragment
import com.mi.global.store.viewmodel.StoreViewModel
import com.oubowu.stickyitemdecoration.StickyHeadContainer
import com.xiaomi.elementcell.bean.TrackEventBean
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerCallback
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerFuture
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Multi-purpose wrapper: [kind] tells which role applies and what [target] holds.
 */
class DispatchWrapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : javax.inject.Provider<Any?>, Flow<Any?>, com.oubowu.stickyitemdecoration.OnStickyChangeListener, androidx.core.provider.FontProvider.ContentQueryWrapper, com.bumptech.glide.manager.RequestManagerTreeNode,
    androidx.media3.exoplayer.dash.DashSegmentIndex, io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Predicate<Any?>, io.reactivex.functions.Action, io.reactivex.functions.BiConsumer<Any?, Any?>,
    XiaomiAccountManagerCallback<Bundle>, com.google.android.gms.tasks.OnSuccessListener<Any?>, track.TrackEventListener {

    companion object {
        /**
         * Wraps a freshly obtained accessibility CollectionItemInfo with kind 10.
         */
        @JvmStatic
        fun obtainCollectionItem(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ): DispatchWrapper {
            return DispatchWrapper(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex,
                    rowSpan,
                    columnIndex,
                    columnSpan,
                    heading,
                    selected
                ),
                10
            )
        }

    }

    // Fonts Provider
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri),
        8
    )

    /**
     * Stores the given wrapper as target with kind 24; the listener is only null-checked and not
     * kept. onSuccess relies on that wrapper's own target being a PendingTask.
     */
    constructor(
        targetMethodOwner: ForumScrollListener,
        dispatchWrapperId: DispatchWrapper
    ) : this(dispatchWrapperId, 24) {
        Objects.requireNonNull(targetMethodOwner)
    }

    /**
     * Kind 25; a null task throws NullPointerException here rather than later in onSuccess.
     */
    constructor(targetMethodOwner: s8.PendingTask) : this(Objects.requireNonNull(targetMethodOwner), 25)

    // kind 9 holds a queue, every other kind a list
    constructor(kind: Int) : this(
        if (kind == 9) ArrayDeque<Any?>(0) else LinkedList<Any?>(),
        kind
    )

    /**
     * Kind 29, holding the activity's VerificationConfig preferences opened with mode 0.
     */
    constructor(activity: Activity) : this(activity.getSharedPreferences("VerificationConfig", 0), 29)

    /**
     * Picks the API 25 implementation on API 25 and above and the base implementation below that,
     * stored with kind 12.
     */
    constructor(
        uri: Uri?,
        clipDescription: ClipDescription?,
        linkUri: Uri?
    ) : this(
        if (Build.VERSION.SDK_INT >= 25) {
            androidx.core.view.inputmethod.InputContentInfoCompat.InputContentInfoCompatApi25Impl(uri, clipDescription, linkUri)
        } else {
            androidx.core.view.inputmethod.InputContentInfoCompat.InputContentInfoCompatBaseImpl(uri, clipDescription, linkUri)
        }, 12
    )

    /**
     * The emitted value is ignored; each item only triggers the target Action.
     */
    override fun accept(value: Any?) {
        (target as io.reactivex.functions.Action).run()
    }

    /**
     * Keys each value by applying the target function to it and puts it into the given map, so a
     * later value with the same key replaces the earlier one.
     */
    override fun accept(map: Any?, value: Any?) {
        (map as MutableMap<Any?, Any?>).put((target as io.reactivex.functions.Function<Any?, Any?>).apply(value), value)
    }

    /**
     * Reports completion to the target consumer as an onComplete Notification.
     */
    override fun run() {
        (target as io.reactivex.functions.Consumer<Any?>).accept(io.reactivex.Notification.createOnComplete<Any?>())
    }

    /**
     * Kind 4 collects a SharedFlow, which never completes on its own, through
     * EventFilterCollector. Every other kind treats target as a CollectingFlow and wraps the
     * collector in RenovationWebEventCollector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            4 -> {
                (target as kotlinx.coroutines.flow.SharedFlow<*>).collect(EventFilterCollector(collector))
            }

            else -> {
                (target as CollectingFlow<*>).collect(RenovationWebEventCollector(collector))
            }
        }
    }

    /**
     * Builds a new ComponentGraph on every call from seven fields of target, passing them in a
     * different order from the one they are read in; no instance is kept.
     */
    override fun get(): Any? {
        val holder = target as q3_2
        val firstProvider = holder.a as w5.InstanceProvider
        val firstSource = holder.e as t5.TimeSource
        val secondSource = holder.f as t5.TimeSource
        val secondProvider = holder.b as w5.InstanceProvider
        val thirdProvider = holder.c as w5.InstanceProvider
        val fourthProvider = holder.d_3 as w5.InstanceProvider
        val configSource = holder.g as m3.ConfigSource
        return t5.ComponentGraph(
            firstProvider,
            secondProvider,
            thirdProvider,
            fourthProvider,
            firstSource,
            secondSource,
            configSource
        )
    }

    /**
     * Applies scale factor x around the point (y, index) only while the current scale is below the
     * maximum or the factor shrinks. At maximum scale, 1.2 is ignored and 0.8 is applied.
     */
    fun zoomImage(x: Float, y: Float, index: Float) {
        val attacher = target as com.github.chrisbanes.photoview.PhotoViewAttacher
        if (attacher.scale < attacher.maxScale || x < 1.0f) {
            attacher.scaleMatrix.postScale(x, x, y, index)
            attacher.applyMatrix()
        }
    }

    /**
     * Each parser is cleared before it goes back into the ArrayDeque in target, which the kind-9
     * Int constructor creates; the lock is this wrapper.
     */
    @Synchronized
    fun recycle(parser: com.bumptech.glide.gifdecoder.GifHeaderParser) {
        parser.clear()
        (target as ArrayDeque<com.bumptech.glide.gifdecoder.GifHeaderParser>).offer(parser)
    }

    /**
     * Walks descriptors that each start with a tag byte and a length byte, then jumps to the end
     * of each one whether or not its body was read. Returns target when no tag-134 descriptor
     * appears; otherwise it returns only the formats of the last such descriptor.
     */
    fun parseCeaTracks(esdsData: androidx.media3.extractor.ts.TsPayloadReader.EsInfo): List<*>? {
        val data = androidx.media3.common.util.ParsableByteArray(esdsData.descriptorBytes)
        var captions: List<*>? = target as List<*>?
        while (data.bytesLeft() > 0) {
            val atomType = data.readUnsignedByte()
            val captionDataSize = data.readUnsignedByte()
            // For example, a length of 5 read at position 2 makes the next descriptor start at 7.
            val nextAtomPosition: Int = data.position + captionDataSize
            if (atomType == 134) {
                val formats = ArrayList<androidx.media3.common.Format>()
                captions = formats
                // The low five bits give the service count; for example, 0xE2 yields 2.
                val numberOfServices = data.readUnsignedByte() and 0x1F
                for (i in 0 until numberOfServices) {
                    val language = data.readString(3, StandardCharsets.UTF_8)
                    val captionServiceNumberAndEasyReaderFlag = data.readUnsignedByte()
                    // A set top bit selects CEA-708 with the service number in the low six bits,
                    // so 0xC1 gives service 1; otherwise CEA-608 is used on channel 1.
                    val isDigital = captionServiceNumberAndEasyReaderFlag and 0x80 != 0
                    val captionService: Int
                    val mimeType: String

                    if (isDigital) {
                        captionService = captionServiceNumberAndEasyReaderFlag and 0x3F
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        captionService = 1
                    }

                    // Bit 0x40 of the next byte is the easy-reader flag, which only 708 formats
                    // carry, as a one-byte initialization value.
                    val isEasyReader = (data.readUnsignedByte() and 0x40) != 0
                    data.skipBytes(1) // Ignore next byte
                    val initializationData: List<ByteArray>? =
                        if (isDigital) {
                            Collections.singletonList(if (isEasyReader) byteArrayOf(1) else byteArrayOf(0))
                        } else {
                            null
                        }
                    val captionFormat = androidx.media3.common.Format.Builder()
                    captionFormat.setSampleMimeType(mimeType)
                    captionFormat.setLanguage(language)
                    captionFormat.setAccessibilityChannel(captionService)
                    captionFormat.setInitializationData(initializationData)

                    formats.add(captionFormat.build())
                }
            }
            data.setPosition(nextAtomPosition)
        }
        return captions
    }

    /**
     * Kind 2 drives the container in a SquareBinding's fifthView, and any other kind uses
     * SelectForumActivity's container; the data is updated before the header is shown.
     */
    override fun showStickyHeader(headerPos: Int) {
        when (kind) {
            2 -> {
                val b = target as app.ui.binding.SquareBinding
                (b.fifthView as StickyHeadContainer).onDataChange(headerPos)
                (b.fifthView as StickyHeadContainer).setVisibility(View.VISIBLE)
            }

            else -> {
                val b = target as SelectForumActivity
                b.binding.stickyHeadContainer.onDataChange(headerPos)
                b.binding.stickyHeadContainer.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Resets the container and makes it INVISIBLE, which keeps its layout space, unlike GONE.
     */
    override fun hideStickyHeader() {
        when (kind) {
            2 -> {
                val container = (target as app.ui.binding.SquareBinding).fifthView as StickyHeadContainer
                container.reset()
                container.setVisibility(View.INVISIBLE)
            }

            else -> {
                val b = target as SelectForumActivity
                b.binding.stickyHeadContainer.reset()
                b.binding.stickyHeadContainer.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Only a view that has a parent is hidden, but the target listener receives state 0 either
     * way.
     */
    fun hideViewOnClick(view: View) {
        if (view.parent != null) {
            view.setVisibility(View.GONE)
        }
        (target as s9.StateListener).onStateChanged(0)
    }

    /**
     * Invalid exposures are dropped. The daily-picks element refreshes item bean.d with a
     * daily_pick_trace payload when the adapter exists. Otherwise each event in a non-empty
     * trackEventList is tracked as its own expose, and without a list the bean itself is tracked.
     */
    override fun onTrackEvent(exposeId: Int, data: Any?, isValidExpose: Boolean) {
        val bean = data as TrackEventBean
        if (isValidExpose) {
            val equals = TextUtils.equals(bean.elementName, "daily-picks-app")
            val fragment = target as EfficiencyFragment
            if (equals) {
                val pair = Pair<String, Any?>("daily_pick_trace", null)
                val adapter = fragment.adapter
                if (adapter != null) {
                    adapter.notifyItemChanged(bean.d, pair)
                }
            } else if (bean.trackEventList != null && bean.trackEventList.size > 0) {
                for (event in bean.trackEventList) {
                    fragment.viewModel
                    StoreViewModel.trackEvent2("expose", event)
                }
            } else {
                fragment.viewModel
                StoreViewModel.trackEvent2("expose", bean)
            }
        }
    }

    /**
     * Expects target to be a kind-25 wrapper and notifies the owner of that wrapper's PendingTask.
     */
    override fun onSuccess(result: Any?) {
        ((target as DispatchWrapper).target as s8.PendingTask).owner.notifySuccess()
    }

    /**
     * Reads the future's result and resumes the continuation with it; any Exception thrown while
     * reading resumes the continuation with that exception instead.
     */
    override fun run(future: XiaomiAccountManagerFuture<Bundle>) {
        val continuation = target as kotlinx.coroutines.CancellableContinuation<Bundle?>
        try {
            val result = Result.success(future.result)
            if (result.isSuccess) {
                continuation.resume(result.getOrNull() as Bundle?)
            }
            result.exceptionOrNull()?.let { continuation.resumeWithException(it) }
        } catch (e: Exception) {
            val result = Result.failure<Bundle?>(e)
            if (result.isSuccess) {
                continuation.resume(result.getOrNull() as Bundle?)
            }
            result.exceptionOrNull()?.let { continuation.resumeWithException(it) }
        }
    }

    /**
     * A null client yields no cursor, and the selection binds selectionArgs to query. A
     * RemoteException is logged and also yields null.
     */
    override fun queryProvider(
        uri: Uri,
        projection: Array<String>?,
        selectionArgs: Array<String>?
    ): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        try {
            return client.query(
                uri,
                projection,
                "query = ?",
                selectionArgs,
                null,
                null
            )
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    /**
     * Releases the held client; a null client makes this a no-op.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * Describes a fixed index with one segment, numbered 0, that starts at time 0, lasts the whole
     * period and resolves to the RangedUri in target.
     */
    override fun firstIndex(): Long {
        return 0L
    }

    override fun timeOf(index: Long): Long {
        return 0L
    }

    override fun nextAvailableTime(periodDuration: Long, now: Long): Long {
        return -9223372036854775807L
    }

    override fun availableSegmentCount(periodDuration: Long, now: Long): Long {
        return 1L
    }

    override fun segmentAt(time: Long, periodDuration: Long): Long {
        return 0L
    }

    override fun durationOf(index: Long, periodDuration: Long): Long {
        return periodDuration
    }

    override fun segmentCount(periodDuration: Long): Long {
        return 1L
    }

    override fun firstAvailableIndex(periodDuration: Long, now: Long): Long {
        return 0L
    }

    override fun isFixed(): Boolean {
        return true
    }

    override fun uriOf(index: Long): androidx.media3.exoplayer.dash.manifest.RangedUri {
        return target as androidx.media3.exoplayer.dash.manifest.RangedUri
    }

    /**
     * Replaces each pending holder's lazy with a fresh one over the same initializer, so its next
     * read computes again, then empties the list; a holder is added again when next read. The
     * list's monitor is held throughout, just as LazyHolder.getValue holds its owner's list while
     * adding itself.
     */
    fun clearPendingItems() {
        val pending = target as LinkedList<LazyHolder<Any?>>
        synchronized(pending) {
            for (item in pending) {
                item.lazyValue = lazy { item.initializer() }
            }
            pending.clear()
        }
    }

    /**
     * Kind 11 appends the wrapped fragment; other kinds use the default form.
     */
    override fun toString(): String {
        return when (kind) {
            11 -> {
                super.toString() + "{" + "fragment=" + (target as com.bumptech.glide.manager.SupportRequestManagerFragment) + '}'
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * True when value is an instance of the target class; a null value always gives false.
     */
    override fun test(value: Any?): Boolean {
        return (target as Class<*>).isInstance(value)
    }
}
