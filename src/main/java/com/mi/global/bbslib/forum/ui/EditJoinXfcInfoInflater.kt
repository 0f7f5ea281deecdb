/*
 * Builds the join-info edit screen's view binding or closes that screen, with kind picking the
 * action. Kind 0 inflates the layout and looks up three required child views one after another,
 * returning a RecyclerScreenBinding when all of them exist. Kind 1 posts RefreshEvent(false) and
 * then finishes the activity. Any other kind just finishes it, and both of these paths return
 * Unit.
 */
package com.mi.global.bbslib.forum.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTitleBar
import app.ui.binding.RecyclerScreenBinding
import app.event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.LayoutResources
import android.view.View

class EditJoinXfcInfoInflater(
    private val activity: EditJoinXfcInfoActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Inflates the screen binding
            0 -> {
                // No parent is given and attachToRoot is false, so the inflated root is not
                // attached to any view here.
                val rootView = activity.layoutInflater.inflate(LayoutResources.frm_activity_edit_xfc, null, false)
                var id = IdResources.joinInfoList
                val joinInfoList = ViewBindings.findChildViewById<View>(rootView, id) as RecyclerView?
                if (joinInfoList != null) {
                    id = IdResources.loadingView
                    val loadingView = ViewBindings.findChildViewById<View>(rootView, id) as CommonLoadingView?
                    if (loadingView != null) {
                        id = IdResources.titleBar
                        val titleBar = ViewBindings.findChildViewById<View>(rootView, id) as CommonTitleBar?
                        if (titleBar != null) {
                            return RecyclerScreenBinding(
                                rootView as ConstraintLayout,
                                joinInfoList,
                                loadingView,
                                titleBar
                            )
                        }
                    }
                }
                // id still holds the last id looked up, which is the first missing one; for
                // example, when joinInfoList exists but loadingView doesn't, the message names
                // loadingView's resource.
                val resourceName = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                EventBus.getDefault().post(RefreshEvent(false))
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
