/*
 * One class bundles three callbacks over the fields a, b and c, whose meaning changes per role. It
 * handles an activity result through a Facebook CallbackManager, reschedules a transport upload,
 * and raises a player position-discontinuity event. The secondary constructors only reorder their
 * arguments into the primary one.
 */
package androidx.media3.exoplayer

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import androidx.media3.common.util.ListenerSet
import kotlin.jvm.internal.Ref
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.TransportContext

class x_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : ActivityResultCallback<Any?>, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any> {

    /**
     * Expects a Pair of result code and Intent, and uses a new CallbackManagerImpl when no manager
     * was given. Afterwards the launcher is unregistered under its own lock and the reference
     * cleared, so a later result finds null and skips that step.
     */
    override fun onActivityResult(o: Any?) {
        val callbackManager = b as CallbackManager?
        val requestCode = a
        val launcherRef = c as Ref.ObjectRef<ActivityResultLauncher<*>?>

        val pair = o as Pair<*, *>
        val resultCode = pair.first
        val data = pair.second

        val manager = if (callbackManager == null) {
            CallbackManagerImpl()
        } else {
            callbackManager
        }
        manager.onActivityResult(requestCode, (resultCode as Number).toInt(), data as Intent?)
        val launcher = launcherRef.element
        if (launcher != null) {
            synchronized(launcher) {
                launcher.unregister()
                launcherRef.element = null
            }
        }
    }

    /**
     * Schedules the next attempt, numbered a + 1, for the TransportContext held in c, and returns
     * null.
     */
    override fun execute(): Any? {
        val i = a + 1
        val worker = b as Uploader
        worker.workScheduler.schedule(c as TransportContext, i, false)
        return null
    }

    constructor(
        a: Int,
        b: androidx.media3.common.Player.PositionInfo?,
        c1: androidx.media3.common.Player.PositionInfo?
    ) : this(a, b as Any?, c1 as Any?)

    constructor(b: CallbackManager?, a: Int, c1: Ref.ObjectRef<*>) : this(a, b, c1)

    /**
     * Passes the old position from b, the new one from c, and a as the reason.
     */
    override fun invoke(o: Any) {
        val listener = o as androidx.media3.common.Player.Listener
        val b = this.b as androidx.media3.common.Player.PositionInfo
        val c2 = c as androidx.media3.common.Player.PositionInfo
        listener.onPositionDiscontinuity(b, c2, a)
    }
}
