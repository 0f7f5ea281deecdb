package androidx.media3.exoplayer

import accessibility.ResultConsumer
import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import com.mi.global.bbslib.commonui.skin.TabManager
import events.ViewPredicate
import tabs.TabConfigurator

class r_2(
    @JvmField val b: Int,
    @JvmField val a: Int,
    @JvmField val c: Any
) : ViewPredicate, TabConfigurator, ResultConsumer {

    override fun onConfigureTab(tab: com.google.android.material.tabs.b_2, i: Int) {
        // c must hold a title for every tab index; b marks the tab shown as selected.
        val x = c as Array<String>
        TabManager.initTab(tab, x[i], b == i)
    }

    override fun invoke(o: Any?) {
        val listener = o as androidx.media3.common.l0_2
        when (a) {
            0 -> {
                val state = (c as f1_2).a
                listener.r(b)
            }
            else -> listener.A(c as androidx.media3.common.y_2, b)
        }
    }

    override fun test(view: View): Boolean {
        val v = SideSheetBehavior.v
        val behavior = c as SideSheetBehavior
        // The intermediate drag states come only from the behavior's own gestures.
        val diff = (b == 1 || b == 2)
        if (diff) {
            throw IllegalArgumentException("STATE_${if (b == 1) "DRAGGING" else "SETTLING"} should not be set externally.")
        }
        val viewRef = behavior.o
        // Without a view the state is stored for use once one attaches.
        if (viewRef == null || viewRef.get() == null) {
            behavior.s(b)
            return true
        }
        val view2 = viewRef.get() as View
        val runnable = g0_2(b, 9, behavior)
        val parent = view2.parent
        // Applied at once unless a layout is pending, then deferred until after layout when
        // attached.
        if (parent == null || !parent.isLayoutRequested) {
            runnable.run()
            return true
        }
        val map = androidx.core.view.a1_2.a
        if (view2.isAttachedToWindow) {
            view2.post(runnable)
            return true
        }
        runnable.run()
        return true
    }
}
