package viewutil

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoException

/**
 * Utility for adding views to, and getting the context of, a ViewGroup or ClickListener parent
 * (they have different parent types); any other parent is rejected.
 */
internal object ViewAttacher {

    fun attachView(manager: ViewManager, view: View) {
        // Only ViewGroup and ClickListener parents are accepted; any other ViewManager throws
        // AccountViewModel naming the parent.
        when (manager) {
            is ViewGroup -> manager.addView(view)
            is AnkoContext<*> -> manager.addView(view, null)
            else -> throw AnkoException("$manager is the wrong parent")
        }
    }

    /**
     * Mirrors attachView's parent check, so both reject the same parents.
     */
    fun contextOf(manager: ViewManager): Context =
        when (manager) {
            is ViewGroup -> manager.context
            is AnkoContext<*> -> manager.ctx
            else -> throw AnkoException("$manager is the wrong parent")
        }
}
