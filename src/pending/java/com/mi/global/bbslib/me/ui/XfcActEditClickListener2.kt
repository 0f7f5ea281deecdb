/*
 * One click listener whose type picks its action on the activity edit screen. It can clear the
 * chosen image and sync the model, send non-blank typed text through the edit view model, or open
 * a date-time picker seeded with the start or end time. A picked time goes back through
 * ActTimeSelectedListener.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import android.view.View
import com.mi.global.bbslib.commonbiz.view.DateTimePickerDialog
import com.mi.global.bbslib.commonbiz.viewmodel.LoadUserDataSuspend
import app.databinding.SettingsPageBinding

class XfcActEditClickListener2(
    val activity: XfcActEditActivity,
    val binding: SettingsPageBinding,
    val type: Int,
) : View.OnClickListener {

    /**
     * Takes its arguments in the other order and fixes type 1, so listeners built this way always
     * send the typed text.
     */
    constructor(binding: SettingsPageBinding, activity: XfcActEditActivity) : this(activity, binding, 1)

    // 0: clear the image, 1: submit the typed text, 2: pick the start time, else: pick the end time
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                activity.updateImageView(false)
                // The fields are cleared first and then pushed into activityModel, so the model
                // receives nulls.
                activity.imageFile = null
                activity.imageUrl = null
                activity.activityModel.setImage(activity.imageUrl)
                activity.activityModel.setFile(activity.imageFile)
                // Recomputes whether submitting is allowed now that there is no image.
                activity.updateSubmitState()
                binding.leftIcon.sendAccessibilityEvent(8)
            }
            1 -> {
                val text = binding.inputEdit.text.toString()
                // Empty or whitespace-only text sends no request.
                if (!text.isBlank()) {
                    val viewModel = activity.editViewModel
                    viewModel.request { LoadUserDataSuspend(viewModel, text)() }
                }
            }
            2 -> {
                val time = activity.startTime
                val bundle = Bundle()
                // The picker opens on the current start time, passed under the "time" key.
                bundle.putLong("time", time)
                val dialog = DateTimePickerDialog()
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, "DateTimePickerDialogstart")
                // The listener gets code 2 here and 1 in the end-time branch, and the two dialogs
                // use different fragment tags.
                dialog.listener = ActTimeSelectedListener(activity, binding, 2)
            }
            else -> {
                val time = activity.endTime
                val bundle = Bundle()
                // The picker opens on the current end time, passed under the same "time" key.
                bundle.putLong("time", time)
                val dialog = DateTimePickerDialog()
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, "DateTimePickerDialogend")
                dialog.listener = ActTimeSelectedListener(activity, binding, 1)
            }
        }
    }
}
