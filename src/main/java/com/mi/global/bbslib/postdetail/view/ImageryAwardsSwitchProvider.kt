/*
 * Supplies parts of the imagery awards switch view, chosen by type. Type 0 finds the switch frame,
 * 1 the SwitchCompat and 2 the learn text, each looked up by id under the view. Any other type
 * runs the learn-more action and returns Unit.
 */
package com.mi.global.bbslib.postdetail.view

import activityutil.ContextUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import app.res3.ViewIds
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import models.PageConfig

class ImageryAwardsSwitchProvider(private val view: ImageryAwardsSwitchView, private val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        val switchView = view
        when (type) {
            0 -> {
                // Each findViewById returns null when the id is not found under the view.
                return switchView.findViewById<FrameLayout>(ViewIds.switchFrame)
            }

            1 -> {
                return switchView.findViewById<SwitchCompat>(ViewIds.imagerySwitch)
            }

            2 -> {
                return switchView.findViewById<CommonTextView>(ViewIds.learnText)
            }

            else -> {
                // The terms dialog opens only when the view's context resolves to a
                // PublishActivity, but the learn_more click is tracked in every case, using the
                // view's currentPage and sourceLocation.
                val activity = ContextUtils.findActivity(switchView.context)
                if (activity is PublishActivity) {
                    activity.showImageryTcDialog()
                }
                TrackEvents.trackClick(
                    PageConfig(
                        switchView.currentPage,
                        switchView.sourceLocation
                    ),
                    "learn_more"
                )
                return Unit
            }
        }
    }
}
