/*
 * Routes many unrelated callback interfaces through one object. The constructor captures a
 * receiver, two arguments and a selector, and each callback casts them to the types its branch
 * expects, so a handler built with the wrong selector or arguments fails with a
 * ClassCastException. Share results become tracking calls. Transport event store cursors are read
 * into persisted events, new events are written as rows, and dropped-event counts are folded into
 * client metrics. execute() builds a second handler with selector 15 and runs it inside a store
 * transaction before scheduling work. The remaining methods bind and track an efficiency banner,
 * upload one picked image, forward a category click and pass task results on to remote config
 * code.
 */
package app.dispatch

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.datatransport.runtime.logging.Logging
import com.mi.global.shop.tool.ExtStrUtils
import util.ViewUtil
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.me.view.ImageUploadCallback
import com.mi.global.bbslib.me.view.LoadingImageView
import com.mi.global.bbslib.postdetail.adapter.CommentItemProvider
import com.mi.global.bbslib.postdetail.adapter.CommentItemProvider2
import com.mi.global.bbslib.postdetail.view.ShareCallback
import com.mi.global.category.adapter.v41.CategoryChildV4AdapterNew
import com.mi.global.product.viewholder.CommonViewHolder
import com.mi.global.product.viewholder.EfficiencyBannerViewHolder
import com.mi.global.product.viewholder.helper.CountdownTimer
import com.mi.global.shop.widget.magicindicator.buildins.UIUtil
import com.mi.global.shop.model.category.CategoryItemV4
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import com.mi.global.store.ui.EfficiencyActions
import com.xiaomi.adapter.layout.EnergyLabelAndDurabilityLayout
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.SlideInfo
import com.xiaomi.elementcell.bean.week.TransferInfo
import imagecompress.ImagePicker.Result as TimerHolder
import com.bumptech.glide.request.RequestOptions
import app.adapter.ImageLoadTask
import app.ids.ColorRes
import app.ids.DrawableIds
import app.ids.StringIds
import app.ids.ViewIds
import models.PageConfig
import pricing.PriceFormatter
import widget.ImageUrls
import tracking.DispatchEventStats
import tracking.DispatchTracker
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaLoadData
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as LogReason
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.CancellationTokenSource
import remoteconfig.RemoteConfigListener
import banner.OnClickHandler
import banner.OnStateHandler
import binding.ViewBinder
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import com.mi.global.shop.app.ShopStrings

/**
 * Shared callback implementation; [selector] picks which behaviour the callbacks
 * that are used for several purposes run.
 */
class MultiActionHandler(
    val receiver: Any,
    val selector: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Callback2, Continuation<Any?, Any?>, OnSuccessListener<Any>, RemoteConfigListener, ShareCallback,
    BaseQuickAdapter.OnItemClickListener, OnClickHandler, OnStateHandler, SynchronizationGuard.CriticalSection<Any?>, ViewBinder,
    SQLiteEventStore.Function<Any, Any?> {

    /**
     * Both branches run the same tracking call and differ only in the provider cast: selector 6
     * expects a CommentItemProvider and any other value expects a CommentItemProvider2. The share
     * result code p0, the comment's aid and comment_id and the channel p1 go into the share
     * params, and p2 becomes the third field of the page config.
     */
    override fun onShareResult(p0: Int, p1: String?, p2: String?) {
        when (selector) {
            6 -> {
                val provider = receiver as CommentItemProvider
                val wrapper = firstArg as PostDetailListItemWrapper
                val item = secondArg as CommentListModel.Data.CommentItem
                val activity = provider.activity
                // The page config pairs the hosting activity's current and source pages with p2,
                // so the event is attributed to the screen where the share started.
                val pageConfig = PageConfig(activity.curPage, activity.sourcePage, p2)
                val model = wrapper.shortContentDetailModel
                DispatchEventStats.trackShare(
                    DispatchTracker.buildShareParams(p0, item.aid.toString(), item.comment_id, p1),
                    model,
                    "comment",
                    p1,
                    pageConfig
                )
            }
            else -> {
                // Every selector other than 6 lands here, so a receiver that is not a
                // CommentItemProvider2 throws at this cast.
                val provider = receiver as CommentItemProvider2
                val wrapper = firstArg as PostDetailListItemWrapper
                val item = secondArg as CommentListModel.Data.CommentItem
                val activity = provider.activity
                val pageConfig = PageConfig(activity.curPage, activity.sourcePage, p2)
                val model = wrapper.shortContentDetailModel
                DispatchEventStats.trackShare(
                    DispatchTracker.buildShareParams(p0, item.aid.toString(), item.comment_id, p1),
                    model,
                    "comment",
                    p1,
                    pageConfig
                )
            }
        }
    }

    /**
     * The selector is not consulted here, so any handler given a receiver that is not an
     * EventDispatcher, or arguments that are not a period id and load data, throws on the casts
     * below.
     */
    override fun accept(p0: Any) {
        // Forwards the MediaSourceEventListener.EventDispatcher index and both arguments to the provider passed in.
        val factory = p0 as MediaSourceEventListener
        factory.onUpstreamDiscarded(
            (receiver as MediaSourceEventListener.EventDispatcher).windowIndex,
            firstArg as MediaSource.MediaPeriodId,
            secondArg as MediaLoadData
        )
    }

    /**
     * Dispatches on the selector, and each branch returns a different shape. Selector 14 fills a
     * caller-supplied list and returns null, selector 15 inserts one event and returns its row id
     * as a Long (or -1 when dropped), and any other value returns built ClientMetrics.
     */
    override fun apply(p0: Any): Any? {
        when (selector) {
            14 -> {
                val cursor = p0 as Cursor
                val store = receiver as SQLiteEventStore
                val persistedEvents = firstArg as ArrayList<PersistedEvent>
                val context = secondArg as TransportContext
                // Each cursor row becomes one PersistedEvent tagged with the same TransportContext
                // from secondArg. Rows are appended in cursor order to the list passed as
                // firstArg, so the caller reads the results from that list and not from the return
                // value.
                while (cursor.moveToNext()) {
                    var payload : EncodedPayload
                    val id = cursor.getLong(0)
                    // A non-zero column 7 means the payload bytes sit in column 5 of the row
                    // itself. Zero means they must be put back together from the event_payloads
                    // table using the row id.
                    val hasExtras = cursor.getInt(7) != 0
                    val builder = EventInternal.builder()
                    // A null transport name throws and stops the whole read, and rows already
                    // added to the list stay there.
                    builder.setTransportName(cursor.getString(1) ?: throw NullPointerException("Null transportName"))
                    builder.setEventMillis(cursor.getLong(2))
                    builder.setUptimeMillis(cursor.getLong(3))
                    if (hasExtras) {
                        val value = cursor.getString(4)
                        // A missing encoding column falls back to the "proto" encoding.
                        val encoding =
                            if (value == null) Encoding.of("proto")
                            else Encoding.of(value)
                        payload = EncodedPayload(
                            encoding,
                            cursor.getBlob(5)
                        )
                    } else {
                        val value = cursor.getString(4)
                        val encoding =
                            if (value == null) Encoding.of("proto")
                            else Encoding.of(value)
                        val db = store.db
                        // The chunks are ordered by sequence_num, so joining them in cursor order
                        // restores the byte order written by branch 15, which numbers chunks from
                        // 1.
                        val duration = db.query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(id.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        // Two passes: the first collects the chunks and sums their sizes, and the
                        // second copies each one into a single buffer at a running offset. For
                        // chunks of 3, 3 and 1 bytes, length is 7 and the copies land at offsets
                        // 0, 3 and 6. With no chunk rows the payload is an empty array, and the
                        // chunk cursor is closed even when reading throws.
                        payload = try {
                            val array = ArrayList<ByteArray>()
                            var length = 0
                            while (duration.moveToNext()) {
                                val bytes = duration.getBlob(0)
                                array.add(bytes)
                                length += bytes.size
                            }
                            val buffer = ByteArray(length)
                            var offset = 0
                            var i = 0
                            while (i < array.size) {
                                val chunk = array[i]
                                System.arraycopy(
                                    chunk,
                                    0,
                                    buffer,
                                    offset,
                                    chunk.size
                                )
                                offset += chunk.size
                                i++
                            }
                            EncodedPayload(encoding, buffer)
                        } finally {
                            duration.close()
                        }
                    }
                    builder.setEncodedPayload(payload)

                    // The optional columns are copied only when non-null, so absent values keep
                    // the builder's defaults and are not set to zero or empty.
                    if (!cursor.isNull(6)) {
                        builder.setCode(cursor.getInt(6))
                    }
                    if (!cursor.isNull(8)) {
                        builder.setProductId(cursor.getInt(8))
                    }
                    if (!cursor.isNull(9)) {
                        builder.setPseudonymousId(cursor.getString(9))
                    }
                    if (!cursor.isNull(10)) {
                        builder.setExperimentIdsClear(cursor.getBlob(10))
                    }
                    if (!cursor.isNull(11)) {
                        builder.setExperimentIdsEncrypted(cursor.getBlob(11))
                    }

                    val storedEvent = builder.build()
                    persistedEvents.add(PersistedEvent.create(id, context, storedEvent))
                }
                // The result is carried by the shared list, so null is returned.
                return null
            }
            15 -> {
                val db = p0 as SQLiteDatabase
                val store = receiver as SQLiteEventStore
                val event = firstArg as EventInternal
                val context = secondArg as TransportContext
                val page_count =
                    store.db.compileStatement("PRAGMA page_count").simpleQueryForLong()
                val page_size =
                    store.db.compileStatement("PRAGMA page_size").simpleQueryForLong()
                // The current database size is page_size times page_count. For example, 4096 ×
                // 2500 = 10,240,000 bytes against a 10,000,000 limit drops the event. One
                // CACHE_FULL drop is recorded for its transport name, nothing is inserted and -1
                // is returned.
                return if (page_size * page_count >= store.config.maxStorageSizeInBytes) {
                    store.recordLogEventDropped(
                        1L,
                        LogReason.CACHE_FULL,
                        event.transportName
                    )
                    -1L
                } else {
                    // An existing context row is reused. Otherwise a new transport_contexts row is
                    // inserted with next_request_ms set to 0 and extras Base64-encoded only when
                    // present, and the id returned by that insert becomes contextId.
                    val contextId: Long = store.getTransportContextId(db, context) ?: run {
                        val contentValues = ContentValues()
                        contentValues.put("backend_name", context.backendName)
                        contentValues.put(
                            "priority",
                            PriorityMapping.toInt(context.priority)
                        )
                        contentValues.put("next_request_ms", 0)
                        val extras = context.extras
                        if (extras != null) {
                            contentValues.put(
                                "extras",
                                Base64.encodeToString(
                                    extras,
                                    0
                                )
                            )
                        }
                        db.insert("transport_contexts", null as String?, contentValues)
                    }
                    val transportEvent = event.encodedPayload
                    val payload = transportEvent.bytes
                    // Payloads up to and including maxBlobByteSizePerRow stay in the events row.
                    // Anything larger is split below.
                    val isInline: Boolean =
                        payload.size <= store.config.maxBlobByteSizePerRow

                    val contentValuesx = ContentValues()
                    contentValuesx.put("context_id", contextId)
                    contentValuesx.put("transport_name", event.transportName)
                    contentValuesx.put("timestamp_ms", event.eventMillis)
                    contentValuesx.put("uptime_ms", event.uptimeMillis)
                    contentValuesx.put("payload_encoding", transportEvent.encoding.name)
                    contentValuesx.put("code", event.code)
                    contentValuesx.put("num_attempts", 0)
                    contentValuesx.put("inline", isInline)
                    // A non-inline event stores an empty blob here. Its bytes go to
                    // event_payloads, keyed by the eventId this insert returns, which is why the
                    // chunks are written afterwards.
                    contentValuesx.put("payload", if (isInline) payload else ByteArray(0))
                    contentValuesx.put("product_id", event.productId)
                    contentValuesx.put("pseudonymous_id", event.pseudonymousId)
                    contentValuesx.put("experiment_ids_clear_blob", event.experimentIdsClear)
                    contentValuesx.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)
                    val eventId = db.insert("events", null as String?, contentValuesx)
                    if (!isInline) {
                        val size: Int =
                            store.config.maxBlobByteSizePerRow

                        // Payloads larger than one row are split into numbered chunks.
                        val chunks = Math.ceil((payload.size.toDouble() / size.toDouble())).toInt()
                        var i = 1
                        while (i <= chunks) {

                            // Chunk i covers [(i−1)·size, min(i·size, length)). With the example
                            // above the chunks are 0–1000, 1000–2000 and 2000–2500, so only the
                            // last is short. The 1-based i is stored as sequence_num, which the
                            // read branch sorts on.
                            val bytes = payload.copyOfRange(
                                (i - 1) * size,
                                Math.min(i * size, payload.size)
                            )

                            val contentValues2 = ContentValues()
                            contentValues2.put("event_id", eventId)
                            contentValues2.put("sequence_num", i)
                            contentValues2.put("bytes", bytes)
                            db.insert("event_payloads", null as String?, contentValues2)
                            i++
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row tied to the new event
                    // id. An empty map writes nothing.
                    for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                        val contentValues3 = ContentValues()
                        contentValues3.put("event_id", eventId)
                        contentValues3.put("name", entry.key)
                        contentValues3.put("value", entry.value)
                        db.insert("event_metadata", null as String?, contentValues3)
                    }
                    // The new row id is the branch result, and execute() casts it to Long.
                    eventId
                }
            }
            else -> {
                // Default branch: each row carries a log source in column 0, a numeric drop reason
                // in column 1 and a dropped count in column 2. They are grouped into the map from
                // firstArg and then written into the metrics builder from secondArg.
                val cursor = p0 as Cursor
                val store = receiver as SQLiteEventStore
                val destinationToRecords = firstArg as HashMap<String, ArrayList<LogEventDropped>>
                val metrics = secondArg as ClientMetrics.Builder

                while (cursor.moveToNext()) {
                    val string = cursor.getString(0)
                    val reason = cursor.getInt(1)
                    var droppedReason: LogReason?
                    if (reason == LogReason.REASON_UNKNOWN.number) {
                        droppedReason = LogReason.REASON_UNKNOWN
                    } else {
                        droppedReason = LogReason.MESSAGE_TOO_OLD
                        if (reason == droppedReason.number) {
                            droppedReason = LogReason.MESSAGE_TOO_OLD
                        } else {
                            droppedReason = LogReason.CACHE_FULL
                            if (reason == droppedReason.number) {
                                droppedReason = LogReason.CACHE_FULL
                            } else {
                                droppedReason = LogReason.PAYLOAD_TOO_BIG
                                if (reason == droppedReason.number) {
                                    droppedReason = LogReason.PAYLOAD_TOO_BIG
                                } else {
                                    droppedReason = LogReason.MAX_RETRIES_REACHED
                                    if (reason == droppedReason.number) {
                                        droppedReason = LogReason.MAX_RETRIES_REACHED
                                    } else {
                                        droppedReason = LogReason.INVALID_PAYLOD
                                        if (reason == droppedReason.number) {
                                            droppedReason = LogReason.INVALID_PAYLOD
                                        } else {
                                            droppedReason = LogReason.SERVER_ERROR
                                            if (reason == droppedReason.number) {
                                                droppedReason = LogReason.SERVER_ERROR
                                            } else {
                                                Logging.d("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reason)
                                                droppedReason = LogReason.REASON_UNKNOWN
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val dropedQuantity = cursor.getLong(2)
                    // Rows are grouped by log source with a list created on first sight. Two rows
                    // with the same source and reason add two separate entries and are not summed.
                    if (!destinationToRecords.containsKey(string)) {
                        destinationToRecords[string] = ArrayList()
                    }
                    destinationToRecords[string]!!.add(
                        LogEventDropped.newBuilder().setEventsDroppedCount(
                            dropedQuantity).setReason(
                            droppedReason
                        ).build()
                    )
                }

                // Each source produces one LogSourceMetrics holding a read-only view of its list.
                // The order follows HashMap iteration and is not fixed.
                for (entry in destinationToRecords.entries) {
                    metrics.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource(entry.key).setLogEventDroppedList(Collections.unmodifiableList(entry.value)).build())
                }
                val now = store.wallClock.time
                val db = store.db
                // The last upload time is read inside a transaction. The window starts at that
                // stored value and ends at the wall-clock time taken above, so a stored 1000 and a
                // current 5000 give the window 1000–5000. Only the first row is read, because of
                // LIMIT 1.
                db.beginTransaction()
                val uploadWindow: TimeWindow?
                try {
                    val lastUploadCursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf<String>())
                    uploadWindow = SQLiteEventStore.tryWithCursor(lastUploadCursor) { c -> c.moveToNext(); TimeWindow.newBuilder().setStartMs(c.getLong(0)).setEndMs(now).build() }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }

                metrics.setWindow(uploadWindow)
                // The current cache size uses the same page_count × page_size product as the
                // insert branch. The reported maximum is taken from EventStoreConfig.DEFAULT.
                metrics.setGlobalMetrics(GlobalMetrics.newBuilder().setStorageMetrics(
                    StorageMetrics.newBuilder().setCurrentCacheSizeBytes(
                        store.db.compileStatement("PRAGMA page_count").simpleQueryForLong() * store.db.compileStatement("PRAGMA page_size").simpleQueryForLong()).setMaxCacheSizeBytes(
                        EventStoreConfig.DEFAULT.maxStorageSizeInBytes
                    ).build()
                ).build())
                // The namespace comes from the store's packageName provider, read at build time.
                metrics.setAppNamespace(store.packageName.get() as String?)
                return metrics.build()
            }
        }
    }

    /**
     * Builds one TextTrackInfo per track in group p1, in track order. Each takes the group index
     * p0, the track index i, the receiver's selector parameters, the support value p2[i] and the
     * two nullable strings captured as firstArg and secondArg. A null p1 throws, and p2 needs at
     * least p1.length entries.
     */
    override fun create(
        p0: Int,
        p1: TrackGroup?,
        p2: IntArray
    ): ImmutableList<Any> {
        val builder: ImmutableList.Builder<Any> = ImmutableList.builder()
        for (i in 0 until p1!!.length) {
            builder.add(
                DefaultTrackSelector.TextTrackInfo(
                    p0,
                    p1,
                    i,
                    (receiver as DefaultTrackSelector.Parameters),
                    p2[i],

                    (firstArg as String?),
                    (secondArg as String?)
                )
            )
        }
        return builder.build()
    }

    /**
     * Null data leaves every view untouched. Otherwise the views are reset, the title, subtitle
     * and either the price or the countdown are filled, then colours, constraints, button,
     * background and title margins follow in that order. firstArg supplies the holder whose
     * context Glide uses, and secondArg supplies optional actions.
     */
    fun bindEfficiencyBanner(position: Int, item: View, data: Any?) {
        val info = data as SlideInfo?
        val bannerHolder = receiver as EfficiencyBannerViewHolder
        if (info != null) {
            val rlTitle: FrameLayout = item.findViewById(ViewIds.efficiency_banner_title)
            val tvTitle: TextView = item.findViewById(ViewIds.efficiency_banner_tv_title)
            val imgTitle: ImageView = item.findViewById(ViewIds.efficiency_banner_img_title)
            val imageBg: ImageView = item.findViewById(ViewIds.efficiency_banner_iv_bg)
            val tvSubtitle: TextView = item.findViewById(ViewIds.efficiency_banner_tv_sub_title)
            val tvPrice: TextView = item.findViewById(ViewIds.efficiency_banner_tv_price)
            val tvOldPrice: TextView = item.findViewById(ViewIds.efficiency_banner_tv_old_price)
            val tvBtn: TextView = item.findViewById(ViewIds.efficiency_banner_btn)

            val countdownLayout: ConstraintLayout = item.findViewById(ViewIds.efficiency_banner_countdown)

            // The countdown starts hidden on every bind so a recycled row does not keep an old
            // timer visible. Only the no-goods path below can show it again.
            countdownLayout.setVisibility(View.GONE)

            val energyLabelAndDurabilityLayout: EnergyLabelAndDurabilityLayout = item.findViewById(ViewIds.efficiency_banner_energy)

            // Prices, subtitle and background are reset to GONE so a recycled view shows only what
            // this slide sets.
            tvSubtitle.setVisibility(View.GONE)
            tvPrice.setVisibility(View.GONE)
            tvOldPrice.setVisibility(View.GONE)
            imageBg.setVisibility(View.GONE)
            val viewHolder = firstArg as BaseViewHolder
            if (!TextUtils.isEmpty(info.title)) {
                // A title ending in "png" is treated as an image path. For example,
                // "banner/title.png" is loaded into the image view with titleAlt as its
                // description, while plain text goes to the text view.
                if (info.title.endsWith("png")) {
                    val options: RequestOptions =
                        RequestOptions() //init the request  options
                            .placeholder(DrawableIds.default_pic_small_inverse)
                            .error(DrawableIds.default_pic_small_inverse)
                    Glide.with(viewHolder.itemView.getContext()).load(ImageUrls.resolve(info.title)) //load the url
                        .apply(options) //required options
                        .into(imgTitle) //target imageview
                    imgTitle.setVisibility(View.VISIBLE)
                    imgTitle.setContentDescription(info.titleAlt)
                    tvTitle.setVisibility(View.GONE)
                } else {
                    tvTitle.setText(info.title)
                    imgTitle.setVisibility(View.GONE)
                    tvTitle.setVisibility(View.VISIBLE)
                }
            } else {
                imgTitle.setVisibility(View.GONE)
                tvTitle.setVisibility(View.GONE)
            }
            tvSubtitle.setVisibility(View.GONE)
            if (!TextUtils.isEmpty(info.subTitle)) {
                tvSubtitle.setText(info.subTitle)
                tvSubtitle.setVisibility(View.VISIBLE)
            }
            // The goods path and the countdown path exclude each other. With at least one goods
            // entry only the first is used for the energy label and prices; with none, the
            // countdown is considered instead.
            if (info.goods != null && info.goods.size > 0) {
                val goodInfo = info.goods[0]
                // The energy label is sized from the price text size so it lines up with the
                // price.
                energyLabelAndDurabilityLayout.setEnergyDataAndSize(
                    goodInfo.energy,
                    goodInfo.energyBundleList,
                    tvPrice.getTextSize()
                )

                if ("dark" == info.theme) {
                    energyLabelAndDurabilityLayout.binding.energyMenuIcon.setImageResource(
                        DrawableIds.icon_energy_menu_white
                    )
                } else {
                    energyLabelAndDurabilityLayout.binding.energyMenuIcon.setImageResource(
                        DrawableIds.icon_energy_menu
                    )
                }

                // Prices appear only when the first goods entry has a non-empty sale price text.
                if (!TextUtils.isEmpty(goodInfo.salePriceText)) {
                    tvPrice.setVisibility(View.VISIBLE)
                    val salePrice =
                        SpannableStringBuilder("")
                    val changePrice = ShopStrings.getString(tvPrice.getContext(), StringIds.store_goods_from)
                    // The branch decides where the "from" text sits. When PriceFormatter.isSuffixOrder() is true it
                    // follows the price. Otherwise it comes first, followed by a space.
                    if (PriceFormatter.isSuffixOrder()) {
                        salePrice.append(
                            PriceFormatter.format(
                                tvPrice.getTextSize().toInt(),
                                goodInfo.salePriceText
                            )
                        )
                        // The "from" label is added only when isSalePriceIsEQ is false, and its
                        // span is shrunk to the old-price text size. A 6-character price followed
                        // by a 4-character label gives the span 6–10.
                        if (!goodInfo.isSalePriceIsEQ) {
                            salePrice.append(changePrice)
                            PriceFormatter.setLabelSize(
                                tvPrice.getContext(),
                                salePrice,
                                salePrice.length - changePrice.length,
                                salePrice.length,
                                tvOldPrice.getTextSize().toInt()
                            )
                        }
                    } else {
                        // In prefix order the span leaves out the trailing space. For a
                        // 4-character label the text is 5 characters long and the span is 0–4.
                        if (!goodInfo.isSalePriceIsEQ) {
                            salePrice.append(changePrice).append(" ")
                            PriceFormatter.setLabelSize(
                                tvPrice.getContext(),
                                salePrice,
                                salePrice.length - changePrice.length - 1,
                                salePrice.length - 1,
                                tvOldPrice.getTextSize().toInt()
                            )
                        }
                        salePrice.append(
                            PriceFormatter.format(
                                tvPrice.getTextSize()
                                    .toInt(), goodInfo.salePriceText
                            )
                        )
                    }
                    tvPrice.setText(salePrice)
                    // The old price appears only when it is non-empty and its text differs from
                    // the sale price. setFlags replaces the paint's flags outright, leaving just
                    // strike-through and anti-aliasing.
                    if (!TextUtils.isEmpty(goodInfo.originPriceText)
                        && !TextUtils.equals(goodInfo.salePriceText, goodInfo.originPriceText)
                    ) {
                        val originPrice =
                            SpannableStringBuilder()
                        val originPriceText = goodInfo.originPriceText
                        val textSize = tvOldPrice.getTextSize().toInt()
                        val prefix = PriceFormatter.originPricePrefix
                        var formatted: SpannableStringBuilder = PriceFormatter.format(textSize, originPriceText)
                        // A non-empty prefix goes in front of the formatted price, separated by a space.
                        if (prefix.length != 0) {
                            val prefixed = SpannableStringBuilder()
                            prefixed.append(prefix + " ")
                            prefixed.append(formatted)
                            formatted = prefixed
                        }
                        originPrice.append(formatted)
                        tvOldPrice.setText(originPrice)
                        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                        tvOldPrice.setVisibility(View.VISIBLE)
                        // The description puts the marketing-price label before the visible old
                        // price so screen readers announce what the struck-through number is.
                        tvOldPrice.setContentDescription(
                            ShopStrings.getString(tvOldPrice.getContext(), StringIds.mistore_accessibility_marketing_price) + " " + tvOldPrice.getText()
                        )
                    }
                }
            } else {
                // The countdown value in extstr is read as seconds. Non-numeric or missing text
                // parses to 0, which hides the countdown, and "90" becomes a 90,000 ms timer.
                val countdown =
                    ExtStrUtils.getValue(info.extstr, "countdown")
                val leftTime = countdown.toLongOrNull() ?: 0L

                val holder = bannerHolder.itemHolder
                // itemHolder marks a countdown layout whose timer has already started, so binding
                // the same layout again does not start a second timer. The timer holds the layout
                // only weakly.
                if (holder[countdownLayout] == null && leftTime != 0L) {
                    val timer = CountdownTimer(
                        WeakReference(countdownLayout),
                        leftTime * 1000L,
                        info.theme
                    )
                    timer.start()
                    holder.put(countdownLayout, "")
                }

                if (leftTime == 0L) {
                    countdownLayout.setVisibility(View.GONE)
                } else {
                    countdownLayout.setVisibility(View.VISIBLE)
                }
            }
            // The sale price is always bold and the old price never is, whichever path set them.
            ViewUtil.setBoldText(
                tvPrice,
                true
            )
            ViewUtil.setBoldText(
                tvOldPrice,
                false
            )
            // The "dark" theme gives the old price a light colour. Any other theme, including
            // null, gives the grey one.
            if ("dark" == info.theme) {
                tvOldPrice.setTextColor(tvOldPrice.getResources().getColor(ColorRes.color_DDFFFFFF))
            } else {
                tvOldPrice.setTextColor(tvOldPrice.getResources().getColor(ColorRes.color_8C8C8C))
            }
            val constraintSet =
                ConstraintSet()
            // The current constraints are cloned before any are changed, so only the links set
            // below differ. The item must be a ConstraintLayout or this cast throws.
            constraintSet.clone(item as ConstraintLayout)
            if (tvPrice.getVisibility() == View.VISIBLE && tvOldPrice.getVisibility() == View.VISIBLE) {
                // When both prices show and their texts together exceed 30 characters, the old
                // price is re-anchored to the parent and the button and the price is anchored to
                // the old price, stacking them. Otherwise the price anchors to the button and the
                // old price anchors to the price. For example, 18 + 14 = 32 characters stacks
                // them.
                if (tvPrice.getText().length + tvOldPrice.getText().length > 30) {
                    constraintSet.clear(ViewIds.efficiency_banner_tv_old_price, 6)
                    constraintSet.clear(ViewIds.efficiency_banner_tv_old_price, 4)
                    constraintSet.connect(
                        ViewIds.efficiency_banner_tv_old_price,
                        6,
                        ConstraintSet.PARENT_ID,
                        6,
                        DensityUtil.dp2px(17)
                    )
                    constraintSet.connect(
                        ViewIds.efficiency_banner_tv_old_price,
                        4,
                        ViewIds.efficiency_banner_btn,
                        3,
                        DensityUtil.dp2px(8)
                    )
                    constraintSet.connect(
                        ViewIds.efficiency_banner_tv_price,
                        4,
                        ViewIds.efficiency_banner_tv_old_price,
                        3,
                        DensityUtil.dp2px(2)
                    )
                } else {
                    constraintSet.connect(
                        ViewIds.efficiency_banner_tv_price,
                        4,
                        ViewIds.efficiency_banner_btn,
                        3,
                        DensityUtil.dp2px(8)
                    )
                    constraintSet.connect(
                        ViewIds.efficiency_banner_tv_old_price,
                        6,
                        ViewIds.efficiency_banner_tv_price,
                        7,
                        DensityUtil.dp2px(8)
                    )
                    constraintSet.connect(
                        ViewIds.efficiency_banner_tv_old_price,
                        4,
                        ViewIds.efficiency_banner_tv_price,
                        4
                    )
                }
            }
            constraintSet.applyTo(item)
            // The button is INVISIBLE rather than GONE so it keeps its place in the layout. It
            // becomes visible only when the slide has not timed out and its first button has text.
            val isTimeout = ExtStrUtils.isTimeout(info.extstr)
            tvBtn.setVisibility(View.INVISIBLE)
            if (!isTimeout) {
                if (info.buttons != null && info.buttons.size > 0) {
                    val btnInfo = info.buttons[0]
                    if (!TextUtils.isEmpty(btnInfo.text)) {
                        tvBtn.setText(btnInfo.text)
                        tvBtn.setVisibility(View.VISIBLE)
                    }
                }
            }
            if (info.images != null && info.images.size > 0) {
                val options: RequestOptions =
                    RequestOptions() //init the request  options
                        .placeholder(DrawableIds.default_pic_small_inverse)
                        .error(DrawableIds.default_pic_small_inverse)
                Glide.with(viewHolder.itemView.getContext()).load("https://" + info.images[0].src.mobile) //load the url
                    .apply(options) //required options
                    .into(imageBg) // target imageview
                if (position == 0) {
                    val effActions = secondArg as EfficiencyActions?
                    if (effActions != null) {
                        effActions.onStatusBarTheme(info.theme)
                    }
                }
                imageBg.setVisibility(View.VISIBLE)
            }
            // The theme is applied after every view is filled so it styles their final state.
            CommonViewHolder.applyThemeByName(item, info.theme)
            //title margins
            val flag =
                countdownLayout.getVisibility() != View.VISIBLE && energyLabelAndDurabilityLayout.getVisibility() != View.VISIBLE
            // The title margins change only when neither the countdown nor the energy layout is
            // visible. The top margin is 88 dp if the measured title is wider than the text view's
            // inner width and 110 dp otherwise, and the button gets a 30 dp bottom margin. Before
            // the first layout the view width is 0, so any non-empty title takes 88.
            val str = tvTitle.getText().toString()
            val width =
                tvTitle.getPaint().measureText(str)
            val visible =
                tvTitle.getWidth() - tvTitle.getPaddingLeft() - tvTitle.getPaddingRight()
            if (flag) {
                (rlTitle.getLayoutParams() as ConstraintLayout.LayoutParams).topMargin =
                    UIUtil.dip2px(
                        item.getContext(),
                        if (width > visible) 88.0 else 110.0
                    )
                (tvBtn.getLayoutParams() as ConstraintLayout.LayoutParams).bottomMargin =
                    UIUtil.dip2px(item.getContext(), 30.0)
            }
        }
    }

    /**
     * Goes ahead only when exactly one path was picked, and any other count does nothing. The
     * orientation fix runs twice, and its second result is used when non-empty. The file is then
     * posted as one "image[]" multipart part to the base URL plus "img/middle-upload". Any
     * exception is printed and swallowed.
     */
    override fun uploadSelectedImages(mlResolveResult: TimerHolder) {
        val ih = secondArg as ImageLoadTask
        val imghttp_client = LoadingImageView.HTTP_CLIENT
        val loadingView = receiver as LoadingImageView

        val imgPaths = mlResolveResult.data as ArrayList<*>?
        if (imgPaths != null && imgPaths.size == 1) {
            val selectedPath = imgPaths[0] as String?
            val activity = firstArg as CommonBaseActivity
            val orientationActivity = CommonUtils.fixImageOrientation(
                activity, selectedPath
            )
            CommonUtils.clearExifInfo(
                orientationActivity
            )
            try {
                // The image task is attached to the loading view before the request is built, so
                // it is set even when the file turns out to be missing.
                loadingView.itemHolder = ih
                val uploadUrl: String = ServiceFactory.getBaseUrl() + "img/middle-upload"
                if (!TextUtils.isEmpty(orientationActivity) && !TextUtils.isEmpty(uploadUrl)) {
                    val strFile = CommonUtils.fixImageOrientation(activity, orientationActivity)

                    val file = File(
                        if (!TextUtils.isEmpty(strFile)) {
                            strFile
                        } else {
                            orientationActivity
                        }
                    )
                    // When the file does not exist nothing is sent and no callback runs. Otherwise
                    // the call is queued asynchronously and its result goes to ImageUploadCallback
                    // with the loading view.
                    if (file.exists()) {
                        val fileRequestBody = RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            file
                        )
                        val multipartBuilder =
                            MultipartBody.Builder().setType(MultipartBody.FORM)
                        multipartBuilder.addFormDataPart(
                            "image[]",
                            file.name,
                            fileRequestBody
                        )

                        val requestBody = multipartBuilder.build()
                        val request =
                            Request.Builder().url(uploadUrl).post(requestBody).build()

                        imghttp_client.newCall(request).enqueue(
                            ImageUploadCallback(loadingView)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //banner click
    fun onBannerClick(position: Int, itemView: View, data: Any?) {
        // Tracks a click only when data is a SlideInfo whose first button has a non-empty gotoUrl.
        // Goods and categories come from the slide passed as firstArg, not from data.
        val holder: CommonViewHolder = receiver as EfficiencyBannerViewHolder
        if (data is SlideInfo) {
            if (data.buttons != null && data.buttons.size > 0 && data.buttons[0] != null && !TextUtils.isEmpty(
                    data.buttons[0].gotoUrl
                )
            ) {
                val transfer = TransferInfo()
                transfer.setName("banner")
                if (!TextUtils.isEmpty(data.title)) {
                    transfer.setText(data.title)
                }
                //goods
                val slide = firstArg as SlideInfo
                if (slide.goods != null && slide.goods.size > 0) {
                    val goodInfo = slide.goods[0]
                    transfer.setItemName(goodInfo.name)
                    if (goodInfo.categories != null) {
                        // One category fills the category id and name directly. Two or more take
                        // the child index and parent index from
                        // HomepageHelpers.remainingCategories, called with 1 and 2.
                        if (goodInfo.categories.size == 1) {
                            transfer.setCategoryId(goodInfo.categories[0].cat_id)
                            transfer.setCategoryName(goodInfo.categories[0].title)
                        } else if (goodInfo.categories.size >= 2) {
                            val index: Int = HomepageHelpers.remainingCategories(goodInfo, 1)
                            val parentIndex: Int = HomepageHelpers.remainingCategories(goodInfo, 2)
                            transfer.setParentCategoryId(goodInfo.categories[parentIndex].cat_id)
                            transfer.setParentCategoryName(goodInfo.categories[parentIndex].title)
                            transfer.setCategoryId(goodInfo.categories[index].cat_id)
                            transfer.setCategoryName(goodInfo.categories[index].title)
                        }
                    }
                }
                val itemInfo = secondArg as ElementInfo
                // The event name is "select_item" when the element info carries goods and
                // "select_promotion" otherwise.
                val eventName = if (itemInfo.goods != null && itemInfo.goods.size != 0
                ) "select_item" else "select_promotion"
                transfer.setIsEfficiency(true)
                transfer.setGotoUrl(data.buttons[0].gotoUrl)
                transfer.setGoodId(data.buttons[0].goodId)
                transfer.setProductId(data.buttons[0].productId)
                transfer.setPromotionId(data.buttons[0].promotionId)
                transfer.setChildPosition(data.buttons[0].childPosition)
                transfer.setTag(data.buttons[0].tag)
                // The click is reported through the holder with index 0 and the clicked position,
                // and every button field copied above travels in the transfer info.
                holder.trackElementEvent(false, itemView, itemInfo, 0, position, transfer, eventName)
            }
        }
    }

    /**
     * Logs at debug level when enabled, then stores the event through a nested handler with
     * selector 15, which receives the store, the event and the context in the order that branch
     * casts them. Scheduling runs after the transaction even when the insert returned -1 for a
     * dropped event.
     */
    override fun execute(): Any? {
        val transportRunner = receiver as DefaultScheduler
        val store = (transportRunner.eventStore as SQLiteEventStore)
        val context = firstArg as TransportContext
        val event = secondArg as EventInternal
        val tag = "TRuntime." + "SQLiteEventStore"
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                "Storing event with priority="
                        + context.priority
                        + ", name="
                        + event.transportName
                        + " for destination "
                        + context.backendName
            )
        }
        // The Long cast only checks the branch result's type, and the id itself is discarded.
        store.inTransaction(MultiActionHandler(store, 15, event, context)) as Long
        transportRunner.workScheduler.schedule(context, 1, false)
        return null
    }

    /**
     * The click type is used as an index into the item's children, so it must be below their
     * count. The child is forwarded with the constant 2 and the holder's layout position, and a
     * null callback means nothing happens.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, clickType: Int) {
        val categoryAdapter = receiver as CategoryChildV4AdapterNew
        val item = firstArg as CategoryItemV4
        val helper = secondArg as BaseViewHolder
        val callback = categoryAdapter.callback
        if (callback != null) {
            callback.onItemClick(
                2,
                helper.layoutPosition,
                item.children[clickType]
            )
        }
    }

    /**
     * Passes the handler, the captured task, the subscriber and the config container produced by
     * the task on to RolloutsStateSubscriptionsHandler.a.
     */
    override fun onSuccess(p0: Any) {
        val subscriber = secondArg as RolloutsStateSubscriber
        val configs = p0 as ConfigContainer
        val rolloutsStateInfo = firstArg as Task<*>
        RolloutsStateSubscriptionsHandler.a(
            receiver as RolloutsStateSubscriptionsHandler,
            rolloutsStateInfo,
            subscriber,
            configs
        )
    }

    /**
     * Selector 1 copies the finished task's outcome onto the captured TaskCompletionSource. Its
     * try methods let only the first completion take effect. A task with neither success nor
     * exception sets the flag, and the token is cancelled only when the flag was already set, so
     * only a second such task cancels. Selectors 2 and other values hand the two captured tasks
     * and p0 to FirebaseRemoteConfig.i and ConfigRealtimeHttpClient.b, respectively.
     */
    override fun then(p0: Task<*>): Any? {
        return when (selector) {
            1 -> {
                val flag = firstArg as AtomicBoolean
                val options = secondArg as CancellationTokenSource
                val source = receiver as TaskCompletionSource<Any?>
                if (p0.isSuccessful) source.trySetResult(p0.result)
                else if (p0.exception != null) source.trySetException(p0.exception!!)
                else if (flag.getAndSet(true)) options.cancel()
                // An already completed null task is returned so the continuation chain finishes at
                // once.
                Tasks.forResult(null)
            }
            2 -> {
                val firstTask = firstArg as Task<*>
                val secondTask = secondArg as Task<*>
                FirebaseRemoteConfig.i(
                    receiver as FirebaseRemoteConfig,
                    firstTask,
                    secondTask, p0
                )
            }
            else -> {
                val firstTask = firstArg as Task<*>
                val secondTask = secondArg as Task<*>
                ConfigRealtimeHttpClient.b(
                    receiver as ConfigRealtimeHttpClient,
                    firstTask,
                    secondTask,
                    p0
                )
            }
        }
    }
}
