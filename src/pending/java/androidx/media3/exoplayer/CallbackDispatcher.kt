package androidx.media3.exoplayer

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import events.ViewPredicate
import guards.InvokeCallback
import kotlin.jvm.internal.Ref
import scheduling.UploadWorker
import tasks.ExecuteCallable
import transport.UploadTarget

class x_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : ViewPredicate, ActivityResultCallback<Any?>, ExecuteCallable, InvokeCallback {

    override fun onActivityResult(o: Any?) {
        val callbackManager = b as CallbackManager?
        val requestCode = a
        val launcherRef = c as Ref.ObjectRef<ActivityResultLauncher<*>?>

        val pair = o as Pair<*, *>
        val resultCode = pair.first
        val data = pair.second

        // A missing manager is replaced with a fresh one, so the result is still routed.
        val manager = if (callbackManager == null) {
            CallbackManagerImpl()
        } else {
            callbackManager
        }
        manager.onActivityResult(requestCode, (resultCode as Number).toInt(), data as Intent?)
        val launcher = launcherRef.element
        if (launcher != null) {
            // The launcher is released and the reference cleared once, so a repeated result does
            // nothing further.
            synchronized(launcher) {
                launcher.c()
                launcherRef.element = null
            }
        }
    }

    override fun execute(): Any? {
        // Schedules with a count one higher than a.
        val i = a + 1
        val worker = b as UploadWorker
        worker.scheduler.schedule(c as UploadTarget, i, false)
        return null
    }

    constructor(
        a: Int,
        b: androidx.media3.common.m0_2?,
        c1: androidx.media3.common.m0_2?
    ) : this(a, b as Any?, c1 as Any?)

    /**
     * Reorders the arguments to the primary (a, b, c) layout.
     */
    constructor(b: CallbackManager?, a: Int, c1: Ref.ObjectRef<*>) : this(a, b, c1)

    override fun invoke(o: Any?) {
        val listener = o as androidx.media3.common.l0_2
        val b = this.b as androidx.media3.common.m0_2
        val c2 = c as androidx.media3.common.m0_2
        listener.c(a, b, c2)
    }
}
