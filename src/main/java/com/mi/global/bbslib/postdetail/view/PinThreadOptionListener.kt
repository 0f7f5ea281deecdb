/*
 * Dispatches clicks on the pin-thread dialog's controls by kind. Kind 0 opens the topic popup
 * under the topic spinner, and kind 1 toggles pinning to the forum. Kind 2 opens a date picker for
 * the forum expiry, and any other kind opens one for the topic expiry. Each picker receives its
 * start time in a "time" argument and reports back through DatePickedListener.
 */
package com.mi.global.bbslib.postdetail.view

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.mi.global.bbslib.commonbiz.view.DatePickerDialog
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import app.binding.PinThreadBinding
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class PinThreadOptionListener(
    val dialog: PinThreadDialog,
    val binding: PinThreadBinding,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.run {
                    topicPopup.showAtView(this@PinThreadOptionListener.binding.spinnerTopic)
                    val description =
                        requireContext().getString(StringResourceIds.str_des_close_dialog)
                    this@PinThreadOptionListener.binding.closeView.contentDescription = description
                }
            }

            1 -> {
                dialog.run {
                    val isCollected = pinThreadViewModel.isCollected
                    val checkBox = this@PinThreadOptionListener.binding.cbPinToForum
                    // The background follows the value before the toggle below: a collected state,
                    // about to be cleared, gets bg_select_date, and an uncollected one gets
                    // icon_confirm_selected.
                    checkBox.setBackgroundResource(
                        if (isCollected) {
                            DrawableResources.bg_select_date
                        } else {
                            DrawableResources2.icon_confirm_selected
                        }
                    )
                    pinThreadViewModel.isCollected = !pinThreadViewModel.isCollected
                    // Set to true on every tap, whichever way the flag just flipped.
                    forumViewModel.pinToForumState.value = true
                    // Re-registers the checkbox role with a PinCheckListener of kind 0 after each
                    // toggle.
                    AccessibilityUtils.setRole(checkBox, CheckBox::class.java, PinCheckListener(this, 0))
                }
            }

            2 -> {
                dialog.run {
                    val theTime = pinThreadViewModel.timestamp
                    val bundle = Bundle().apply {
                        putLong("time", theTime)
                    }
                    val dialog = DatePickerDialog().apply {
                        arguments = bundle
                    }
                    dialog.show(childFragmentManager, "ForumExpiryDateDialog")
                    // timeFormatter is set after show; kind 0 tells DatePickedListener
                    // this is the forum date.
                    dialog.timeFormatter = DatePickedListener(this, this@PinThreadOptionListener.binding, 0).let { picked -> { time: Any? -> picked(time as Long) } }
                }
            }

            else -> {
                dialog.run {
                    val thePublishTime = pinThreadViewModel.aid
                    val bundle = Bundle().apply {
                        putLong("time", thePublishTime)
                    }
                    val dialog = DatePickerDialog().apply {
                        arguments = bundle
                    }
                    dialog.show(childFragmentManager, "TopicExpiryDateDialog")
                    // The wrapper casts the picked value to Long, so any other type throws
                    // ClassCastException; kind 1, unlike the forum picker's 0, selects
                    // DatePickedListener's other case.
                    dialog.timeFormatter = DatePickedListener(this, this@PinThreadOptionListener.binding, 1).let { picked -> { time: Any? -> picked(time as Long) } }
                }
            }
        }
    }
}
