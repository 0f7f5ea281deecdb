package com.mi.global.bbslib.me.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.appcompat.app.AlertDialog
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonui.StringResourceIds
import java.util.Calendar

/*
 * Parts the club activity edit screen (XfcActEditActivity) calls that the tree has under no name.
 */

/** The write-off user list under the callbacks' name. */
val XfcActEditActivity.userAdapter get() = contentAdapter

/** The activity being edited. */
fun XfcActEditActivity.getEditModel() = activityModel

/** The message a failed save, upload or delete shows (the server's message the view model put in it). */
fun Throwable.showError(): String? = message?.takeIf { it.isNotBlank() }

/** The picture field's tap: the image selector for one picture (its answer comes back under 9999). */
fun XfcActEditActivity.showChoosePopWindow() {
    val selectHelper = ImagePreviewHelper()
    selectHelper.setMaxCount(1)
    selectHelper.start(this)
}

/**
 * The start or end time picker: a date, then a time of that day; the picked moment (ms) goes to
 * the commit listener. It opens at now (the start) or a day later (the end).
 */
class DatePickDialog(private val activity: Activity, private val isEnd: Boolean) {
    private var onCommit: ((Long) -> Unit)? = null

    fun setOnCommitListener(listener: (Long) -> Unit) {
        onCommit = listener
    }

    fun show() {
        val calendar = Calendar.getInstance()
        if (isEnd) calendar.add(Calendar.DAY_OF_MONTH, 1)
        DatePickerDialog(activity, { _, year, month, day ->
            TimePickerDialog(activity, { _, hour, minute ->
                calendar.set(year, month, day, hour, minute, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                onCommit?.invoke(calendar.timeInMillis)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}

/** What syncing an activity to clubs means, under the sync field's title. */
class SyncRuleDialog(private val activity: Activity) {
    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(StringResourceIds.str_sync_to_xfc)
            .setMessage(R.string.str_xfc_act_sync_rule)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
