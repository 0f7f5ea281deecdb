/*
 * Packs one deferred call into a Runnable. kind picks the action, and run casts owner and payload
 * to the types that action needs. Kinds 0 to 3 forward a media metrics event to the owner's
 * playback session. The other kinds send a collector event, post an event to a handler, load a
 * banner image, resume a coroutine, deliver a font, feed a Consumer, process a task, finish a job
 * or update a path layout. If owner or payload has the wrong type, the failure is a
 * ClassCastException when run executes, not at construction.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.graphics.Typeface
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.os.Handler
import androidx.media3.exoplayer.DecoderCounters
import androidx.recyclerview.widget.RecyclerView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.mi.global.bbslib.commonbiz.view.banner.BannerItem
import com.mi.global.bbslib.postdetail.ui.growth.path.PathLayoutManager
import com.mi.global.bbslib.postdetail.util.DetailCallbackAdapter
import com.mi.global.bbslib.headlines.ui.DraftFragment
import com.mi.global.bbslib.commonbiz.model.EventInfo
import com.mi.global.bbslib.commonbiz.model.Task
import androidx.core.util.Consumer
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.MediaMetricsListener as MetricsRecorderHolder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import o1.DispatcherOwner
import o1.DownloadListenerImpl
import androidx.core.content.res.ResourcesCompat
import androidx.media3.exoplayer.source.MediaSource
import x1.HeadlinesOwnerProvider

class DispatchRunnable(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : Runnable {

    /**
     * This constructor fixes kind 1, so the pair is always reported as a playback error.
     */
    constructor(owner: MetricsRecorderHolder, payload: PlaybackErrorEvent) : this(
        kind = 1,
        owner = owner,
        payload = payload,
    )

    override fun run() {
        // Any kind outside 0 to 11, negatives included, falls to the else branch and is handled as
        // a PathLayoutManager update.
        when (kind) {
            0 -> { // NetworkEvent
                val recorderHolder = owner as MetricsRecorderHolder
                val networkEvent = payload as NetworkEvent
                recorderHolder.playbackSession.reportNetworkEvent(networkEvent)
            }
            1 -> { // PlaybackErrorEvent
                val recorderHolder = owner as MetricsRecorderHolder
                val playbackErrorEvent = payload as PlaybackErrorEvent
                recorderHolder.playbackSession.reportPlaybackErrorEvent(playbackErrorEvent)
            }
            2 -> { // PlaybackMetrics
                val recorderHolder = owner as MetricsRecorderHolder
                val playbackMetrics = payload as PlaybackMetrics
                recorderHolder.playbackSession.reportPlaybackMetrics(playbackMetrics)
            }
            3 -> { // PlaybackStateEvent
                val recorderHolder = owner as MetricsRecorderHolder
                val playbackStateEvent = payload as PlaybackStateEvent
                recorderHolder.playbackSession.reportPlaybackStateEvent(playbackStateEvent)
            }

            4 -> {
                val draftFragment = owner as DraftFragment
                val counters = payload as DecoderCounters
                synchronized(counters) {}
                val listener = draftFragment.listener
                // read only for its side effect; the value is not used
                Util.SDK_INT
                // The reading period is cast to MediaPeriodId before the event time is built, so a
                // null or different period throws here.
                val collector = listener.a.I
                collector.sendEvent(
                    collector.eventTime(collector.periodTracker.readingPeriod as MediaSource.MediaPeriodId),
                    1013,
                    ListenerEvent(6),
                )
            }

            5 -> {
                val dateInstance = payload as EventInfo
                val errorParam = owner as DetailCallbackAdapter
                val errorCallback = (errorParam.target as DispatcherOwner).eventDispatcher
                // With no handler the event is dropped. Otherwise it runs later on that handler's
                // thread, not inside this run.
                val handler: Handler? = errorCallback.handler
                if (handler != null) {
                    handler.post(DownloadListenerImpl(errorCallback, dateInstance, 9))
                }
            }
            6 -> { // BannerItem.loadImage run
                BannerItem.loadImage(owner as String, payload as BannerItem)
            }
            7 -> {
                // resumeUndispatched resumes the continuation with Unit on the current thread,
                // skipping the dispatch step of the dispatcher given as payload.
                with(owner as CancellableContinuation<Unit>) { (payload as CoroutineDispatcher).resumeUndispatched(Unit) }
            }

            // Hands the loaded typeface to the font callback on the current thread.
            8 -> {
                (owner as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            }

            // The payload goes to the consumer unchecked, so a null is passed through as is.
            9 -> {
                (owner as Consumer<Any?>).accept(payload)
            }

            10 -> {
                (owner as HeadlinesOwnerProvider).process(payload as Task)
            }
            11 -> {
                val localService
 = owner as JobInfoSchedulerService
                // Passing false tells the job scheduler that the job does not need rescheduling.
                localService.jobFinished(payload as JobParameters, false)
            }
            else -> {
                val pathLayoutManager = owner as PathLayoutManager
                val recyclerView = payload as RecyclerView
                pathLayoutManager.updateLayout(recyclerView)
            }
        }
    }
}
