/*
 * Walks every view in a hierarchy via allViews, which also yields the starting view. Any view
 * without an AddAccountResultLambda under listenerHolderTag is given a new one. If any view's
 * holder has a non-empty listener list, the last listener goes to HomepageHelpers.requireNull and
 * a NullPointerException is then thrown. The method therefore returns normally only when no view
 * has a listener registered.
 */
package app.view

import android.view.View
import androidx.core.view.allViews
import com.mi.global.bbs.R
import com.mi.global.bbs.homepage.HomepageHelpers

object PoolingContainers {
    @JvmField
    val listenerHolderTag = R.id.pooling_container_listener_holder_tag

    @JvmField
    val isPoolingContainerTag = R.id.is_pooling_container_tag

    @JvmStatic
    fun ensureNoPoolingContainer(view: View) {
        for (child in view.allViews) {
            var addAccountResultLambda = child.getTag(listenerHolderTag) as AddAccountResultLambda?
            if (addAccountResultLambda == null) {
                addAccountResultLambda = AddAccountResultLambda()
                child.setTag(listenerHolderTag, addAccountResultLambda)
            }
            val listeners = addAccountResultLambda.listeners
            val lastIndex = listeners.lastIndex
            // lastIndex is -1 for an empty list, so this branch runs only when at least one
            // listener exists.
            if (-1 < lastIndex) {
                HomepageHelpers.requireNull(listeners[lastIndex])
                throw NullPointerException()
            }
        }
    }
}
