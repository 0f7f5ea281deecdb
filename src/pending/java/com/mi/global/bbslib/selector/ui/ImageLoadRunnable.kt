/*
 * One Runnable carries two unrelated jobs, chosen by which public constructor set kind; the
 * untyped fields are cast back in run. Kind 0 jumps a preview pager to an index without animation
 * and shows the download button only for http or https items. Kind 1 cleans the event store under
 * a synchronization guard. It then calls logAndUpdateState when the network is connected, and
 * otherwise schedules the context again with index plus one.
 */
package com.mi.global.bbslib.selector.ui

import android.net.ConnectivityManager
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

class ImageLoadRunnable private constructor(
    @JvmField val kind: Int,
    @JvmField val index: Int,
    @JvmField val payload: Any,
    @JvmField val target: Any,
    @JvmField val host: Any
) : Runnable {

    constructor(
        index: Int, paths: List<*>, viewPager: ViewPager2, activity: ImagePreviewActivity
    ) : this(0, index, paths, viewPager, activity)

    constructor(
        scheduler: Uploader, returnSafely: TransportContext, index: Int, callback: Runnable
    ) : this(1, index, scheduler, returnSafely, callback)

    override fun run() {
        when (kind) {
            0 -> {
                // Indexes outside the path list, including negative ones, are ignored, and the
                // pager stays where it is.
                if (index >= 0 && index < (((payload as List<*>).size))) {
                    ((target) as ViewPager2).setCurrentItem(index, false)
                    val activity = host as ImagePreviewActivity
                    val item = activity.adapterLazy.value.getItem(index)
                    // Local paths and non-string items hide the button.
                    val isItemStartWithHttp = (item is String && (item.startsWith("http://") || item.startsWith("https://")))
                    activity.getBinding().downloadBtn.setVisibility((if (isItemStartWithHttp) View.VISIBLE else View.GONE))
                }
            }
            else -> {
                val returnSafely = ((target) as TransportContext)
                val imageLoadCallback = (host) as Runnable
                val scheduler = payload as Uploader
                val guard = scheduler.guard
                try {
                    (guard as SynchronizationGuard).runCriticalSection { scheduler.eventStore.cleanUp() }
                    val connectivityManager =
                        scheduler.context.getSystemService("connectivity") as (ConnectivityManager)
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        scheduler.logAndUpdateState(
                            returnSafely, index
                        )
                        return
                    }
                    (guard as SynchronizationGuard).runCriticalSection { scheduler.workScheduler.schedule(returnSafely, index + 1) }
                } catch (e: SynchronizationException) {
                    // If the guard fails, scheduling happens outside the critical section, with an
                    // extra false argument.
                    scheduler.workScheduler.schedule(returnSafely, index + 1, false)
                } finally {
                    // The callback runs on every path, including the early return after
                    // logAndUpdateState and any thrown exception.
                    imageLoadCallback.run()
                }
            }
        }
    }
}
