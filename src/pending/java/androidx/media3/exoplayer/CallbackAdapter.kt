/*
 * One class plays three callback roles: a tab configurator, a player listener event and an
 * accessibility command on a SideSheetBehavior. The tab configurator takes titles from c and marks
 * tab b selected, and the listener event's action is picked by a. Each role casts c to the type it
 * needs, so an instance only works in the role it was built for.
 */
package androidx.media3.exoplayer

import androidx.media3.common.util.ListenerSet
import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import com.mi.global.bbslib.commonui.skin.TabManager
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.material.tabs.TabLayoutMediator

class r_2(
    @JvmField val b: Int,
    @JvmField val a: Int,
    @JvmField val c: Any
) : AccessibilityViewCommand, TabLayoutMediator.TabConfigurationStrategy, ListenerSet.Event<Any> {

    override fun onConfigureTab(tab: com.google.android.material.tabs.TabLayout.Tab, i: Int) {
        val x = c as Array<String>
        TabManager.initTab(tab, x[i], b == i)
    }

    override fun invoke(o: Any) {
        val listener = o as androidx.media3.common.Player.Listener
        when (a) {
            0 -> {
                val state = (c as f1_2).a
                listener.r(b)
            }
            else -> listener.onMediaItemTransition(c as androidx.media3.common.MediaItem, b)
        }
    }

    /**
     * States 1 and 2 are rejected. Without a live view the state is only recorded. While the
     * parent has a layout pending and the view is attached, settling is posted so it runs after
     * that layout.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = c as SideSheetBehavior
        val diff = (b == 1 || b == 2)
        if (diff) {
            throw IllegalArgumentException("STATE_${if (b == 1) "DRAGGING" else "SETTLING"} should not be set externally.")
        }
        val viewRef = behavior.viewRef
        if (viewRef == null || viewRef.get() == null) {
            behavior.setStateInternal(b)
            return true
        }
        val view2 = viewRef.get() as View
        val runnable = Runnable { behavior.startSettling(view2, b, false) }
        val parent = view2.parent
        if (parent == null || !parent.isLayoutRequested) {
            runnable.run()
            return true
        }
        if
 (view2.isAttachedToWindow) {
            view2.post(runnable)
            return true
        }
        runnable.run()
        return true
    }
}
