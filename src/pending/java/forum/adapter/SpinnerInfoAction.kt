package forum.adapter

import accessibility.NodeInfoWrapper
import android.view.View
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper

/**
 * Gives a sort control the accessibility text, Spinner role and state description of a drop-down.
 */
class SpinnerInfoAction(val item: PostListItemWrapper, val stateDesc: String, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The view is cast but not used, and a non-View still throws.
        p1 as View
        // Both kinds set the same three node fields.
        return when (kind) {
            0 -> {
                val info = p2 as NodeInfoWrapper
                info.setText(item.sortText)
                info.setClassName("android.widget.Spinner")
                info.setStateDescription(stateDesc)
                Unit
            }
            else -> {
                val info: NodeInfoWrapper = p2 as NodeInfoWrapper
                info.setText(item.sortText)
                info.setClassName("android.widget.Spinner")
                info.setStateDescription(stateDesc)
                Unit
            }
        }
    }
}
