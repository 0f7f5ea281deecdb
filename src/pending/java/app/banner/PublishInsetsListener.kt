/*
 * Serves two unrelated roles chosen by the constructor used. Built with the first constructor, it
 * is a window-insets listener for ThreadPublishActivity. In that role it sets the view background
 * from the color resource in mode, pads the view by the system insets, and tracks keyboard
 * visibility in a shared BooleanRef. It invokes the callback whenever that visibility flips. Built
 * with the second constructor, it is a Consumer that calls onLoadStarted on a
 * MediaSourceEventListener with the dispatcher's window index and period id plus the stored load
 * info, load data and mode. Each method casts the fields to its own role's types, so calling the
 * other role's method throws ClassCastException.
 */
package app.banner

import android.view.View
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity
import com.mi.global.bbslib.postdetail.ui.ThreadPublishCallback2
import androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher
import androidx.media3.common.util.Consumer
import java.io.Serializable
import kotlin.jvm.internal.Ref
import listeners.ListenerAction
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaSourceEventListener

class PublishInsetsListener : OnApplyWindowInsetsListener, Consumer<Any>, ListenerAction {
    @JvmField
    val target: Any

    @JvmField
    val mode: Int

    @JvmField
    val stateRef: Any

    @JvmField
    val callback: Any

    constructor(target: Any, mode: Int, stateRef: Serializable, callback: Any) {
        this.target = target
        this.mode = mode
        this.stateRef = stateRef
        this.callback = callback
    }

    constructor(dispatcher: EventDispatcher, info: LoadEventInfo, data: MediaLoadData, mode: Int) {
        this.target = dispatcher
        this.stateRef = info
        this.callback = data
        this.mode = mode
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val thread = target as ThreadPublishActivity
        val active = stateRef as Ref.BooleanRef
        val listener = callback as ThreadPublishCallback2
        val compat = insets
        val systemInsets = compat.getInsets(519)
        // In this role mode is read as a color resource id.
        view.setBackground(ColorDrawable(ContextCompat.getColor(thread, mode)))
        val left = systemInsets.left
        var imeVisible = false
        val right = systemInsets.right
        val bottom = systemInsets.bottom
        // Top padding is forced to 0, while left, right and bottom come from the system insets.
        view.setPadding(left, 0, right, bottom)
        val imeBottom = compat.getInsets(8).bottom
        // The keyboard counts as visible whenever its bottom inset is positive.
        if (imeBottom > 0) {
            imeVisible = true
        }
        // Notify only when the keyboard visibility actually changes
        if (imeVisible != active.element) {
            active.element = imeVisible
            // The second argument is the keyboard inset minus the system bottom inset, e.g. 900 -
            // 60 = 840 on showing and 0 - 60 = -60 on hiding.
            listener.invoke(imeVisible, imeBottom - bottom)
        }
        return insets
    }

    override fun accept(event: Any) {
        val eventListener = event as MediaSourceEventListener
        val dispatcher = target as EventDispatcher
        // Window index and period id are read from the dispatcher when accept runs, while load
        // info, load data and mode come from construction.
        eventListener.onLoadStarted(
dispatcher.windowIndex, dispatcher.mediaPeriodId,
 stateRef as LoadEventInfo, callback as MediaLoadData, mode)
    }
}
