/*
 * Wraps a lambda as a Runnable for posting to a view; kinds 0 to 3 route it through a static
 * pass-through that just calls it, and any other kind calls it directly.
 */
package com.chad.library.adapter.base2.util

internal class SwitchRunnable(private val kind: Int, val callback: () -> Unit) : Runnable {
    override fun run() {
        when(kind){
            0->RvItemExposureListener.runUploadTask(run = callback)
            1->RvItemExposureListener.runRemoveUploadTask(run = callback)
            2->RvItemExposureListener.runRemoveCheckTask(run = callback)
            3->LayoutChangeListener.invokeLayoutCallback(callback = callback)
            else->{ callback()}
        }
    }
}
