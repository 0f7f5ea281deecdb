package com.mi.global.bbslib.selector.ui

import android.net.ConnectivityManager
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import r7.k_2
import x7.f_2

/**
 * Runnable with two jobs chosen by kind: 0 jumps the preview pager to a page, 1 runs a
 * connectivity-gated load step.
 */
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
        scheduler: f_2, returnSafely: k_2, index: Int, callback: Runnable
    ) : this(1, index, scheduler, returnSafely, callback)

    override fun run() {
        when (kind) {
            0 -> {
                // Skips out-of-range indexes, so an empty path list or a stale index never moves
                // the pager.
                if (index >= 0 && index < (((payload as List<*>).size))) {
                    ((target) as ViewPager2).setCurrentItem(index, false)
                    val activity = host as ImagePreviewActivity
                    val item = activity.adapterLazy.value.getItem(index)
                    // The download button shows only for remote http or https items; local paths
                    // hide it.
                    val isItemStartWithHttp = (item is String && (item.startsWith("http://") || item.startsWith("https://")))
                    activity.getBinding().downloadBtn.setVisibility((if (isItemStartWithHttp) View.VISIBLE else View.GONE))
                }
            }
            else -> {
                val returnSafely = ((target) as k_2)
                val imageLoadCallback = (host) as Runnable
                val scheduler = payload as f_2
                val guard = scheduler.f
                try {
                    (guard as y7.i_2).w(h0.d_2(scheduler.c_2, 17))
                    val connectivityManager =
                        scheduler.a.getSystemService("connectivity") as (ConnectivityManager)
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    // When connected, work is handed off and the method returns early; the finally
                    // block still runs the callback.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        scheduler.a(
                            returnSafely, index
                        )
                        return
                    }
                    (guard as y7.i_2).w(androidx.media3.exoplayer.x_2(index, scheduler, returnSafely))
                } catch (e: z7.a_2) {
                    // On this failure the next index is reported as not successful.
                    scheduler.d.a(returnSafely, index + 1, false)
                } finally {
                    // Runs whether the step returned early, fell through or failed.
                    imageLoadCallback.run()
                }
            }
        }
    }
}
