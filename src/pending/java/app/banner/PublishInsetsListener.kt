package app.banner

import android.view.View
import androidx.core.view.d2_2
import androidx.core.view.i2_2
import androidx.core.view.w
import com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity
import com.mi.global.bbslib.postdetail.ui.ThreadPublishCallback2
import dispatcher.EventDispatcher
import functions.ItemConsumer
import java.io.Serializable
import kotlin.jvm.internal.Ref
import listeners.ListenerAction
import mediasource.LoadData
import mediasource.LoadInfo
import mediasource.SourceEventListener

class PublishInsetsListener : w, ItemConsumer, ListenerAction {
    @JvmField
    val target: Any

    @JvmField
    val mode: Int

    @JvmField
    val stateRef: Any

    @JvmField
    val callback: Any

    /**
     * Used for the window-insets role; these values are cast to the activity, a BooleanRef and the
     * callback in p.
     */
    constructor(target: Any, mode: Int, stateRef: Serializable, callback: Any) {
        this.target = target
        this.mode = mode
        this.stateRef = stateRef
        this.callback = callback
    }

    /**
     * Used for the event role; target, stateRef and callback hold the dispatcher, load info and
     * load data read back in accept.
     */
    constructor(dispatcher: EventDispatcher, info: LoadInfo, data: LoadData, mode: Int) {
        this.target = dispatcher
        this.stateRef = info
        this.callback = data
        this.mode = mode
    }

    override fun p(view: View, insets: i2_2): i2_2 {
        val thread = target as ThreadPublishActivity
        val active = stateRef as Ref.BooleanRef
        val listener = callback as ThreadPublishCallback2
        val compat: d2_2 = insets.a
        // Left, right and bottom system insets become padding; the top is left at 0.
        val systemInsets = compat.f(519)
        view.setBackground(androidx.core.splashscreen.a_2(thread, mode))
        val left = systemInsets.a
        var imeVisible = false
        val right = systemInsets.c
        val bottom = systemInsets.d
        view.setPadding(left, 0, right, bottom)
        val imeBottom = compat.f(8).d
        // The keyboard counts as shown whenever its bottom inset is positive.
        if (imeBottom > 0) {
            imeVisible = true
        }
        // Notify only when the keyboard visibility actually changes
        if (imeVisible != active.element) {
            active.element = imeVisible
            // The height passed excludes the system bottom inset already applied as padding, e.g.
            // 900 minus 120 gives 780.
            listener.invoke(imeVisible, imeBottom - bottom)
        }
        // Insets are returned unconsumed, so other listeners still receive them.
        return insets
    }

    override fun accept(event: Any?) {
        val eventListener = event as SourceEventListener
        val dispatcher = target as EventDispatcher
        eventListener.onLoadEvent(dispatcher.sourceIndex, dispatcher.sourceId, stateRef as LoadInfo, callback as LoadData, mode)
    }
}
