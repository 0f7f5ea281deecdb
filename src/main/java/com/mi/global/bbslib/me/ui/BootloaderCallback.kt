/*
 * Handles three kinds of observed results for the bootloader unlock screen, chosen by the type
 * given at construction. Type 0 reads the result as a Boolean and shows or hides the loading view.
 * Type 1 reads a BootloaderStateModel and sets the unlock panel from its pass flag and button
 * state. Any other type reads a BootloaderAuthModel from an unlock application, maps its
 * applyResult code to the granted view, a panel update or a toast, and then hides the loading
 * dialog. All view changes go through the activity's showUnlockGranted, updateUnlockView, toast
 * and shouldLoad, so the activity holds the screen state.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.BootloaderAuthModel
import com.mi.global.bbslib.commonbiz.model.BootloaderStateModel
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res.ids.DrawableIds

/**
 * The type must match the result the observer delivers; a mismatched or null result fails at the
 * cast inside invoke.
 */
public class BootloaderCallback(private val activity: BootloaderActivity, private val type: Int) :
    Function1<Any?, Unit> {
    public override fun invoke(result: Any?) {
        val type: Int = type
        val activity = activity
        if (type == 0) {
            val isLoading: Boolean = (result as Boolean)
            activity.binding.loadingView.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
        } else if (type != 1) {
            val model: BootloaderAuthModel = (result as BootloaderAuthModel)
            val obj = model.data
            // An auth response without data changes no view, but the loading dialog is still
            // hidden below.
            if (obj != null) {
                val mode = obj.applyResult
                // Code 1 shows the granted state with the deadline, or an empty string if it is
                // absent, and a success toast.
                if (mode == 1) {
                    activity.showUnlockGranted(obj.deadlineFormat ?: "")
                    activity.toast(activity.getString(StringResourceIds.str_bl_apply_success))
                } else if (mode == 2 || mode == 4) {
                    // Codes 2 and 4 share one panel: the later-try text formatted with the
                    // deadline, the button text, and the flag false.
                    activity
                        .updateUnlockView(
                            null,
                            activity
                                .getString(
                                    StringResourceIds.str_bl_bottom_content_later_try,
                                    *arrayOf<Any>(
                                        obj.deadlineFormat
                                            ?: ""
                                    )
                                ),
                            activity.getString(StringResourceIds.str_bl_btn_apply_unlocking),
                            false,
                            null
                        )
                } else if (mode == 5) {
                    activity
                        .updateUnlockView(
                            null,
                            activity
                                .getString(StringResourceIds.str_bl_apply_failed),
                            activity.getString(StringResourceIds.str_bl_btn_apply_unlocking),
                            true,
                            null
                        )
                    // Codes 5 and 7 set shouldLoad to true and code 3 sets it to false; every
                    // other code leaves it unchanged.
                    activity.shouldLoad = true
                } else if (mode == 6) {
                    // Codes 6 and 7 only show a toast, and codes outside 1 to 7 change nothing but
                    // the loading dialog.
                    activity.toast(activity.getString(StringResourceIds.str_bl_try_minute))
                } else if (mode == 7) {
                    activity.toast(activity.getString(StringResourceIds.str_bl_try_later))
                    activity.shouldLoad = true
                } else if (mode == 3) {
                    // The deadline is "date time"; without a time part midnight is shown
                    val split: List<String>? =
                        obj.deadlineFormat?.split(" ")
                    // A deadline "D T" yields (D, T). One with no space, or a null one, yields
                    // (the whole value or an empty string, "00:00"). Parts after the second are
                    // dropped.
                    val dateTime: Pair<String, String> =
                        if ((split?.size ?: 0) <= 1) (Pair(
                            obj.deadlineFormat ?: "",
                            "00:00"
                        )) else (Pair(split!!.get(0), split.get(1)))
                    activity
                        .updateUnlockView(
                            null,
                            activity
                                .getString(
                                    StringResourceIds.str_bl_limit_reached_tips,
                                    *arrayOf(dateTime.first, dateTime.second)
                                ),
                            activity.getString(StringResourceIds.str_bl_btn_apply_unlocking),
                            true,
                            null
                        )
                    activity.shouldLoad = false
                }
            }
            // Runs for every auth result, including one with null data, so the dialog closes
            // whatever code came back.
            activity.hideLoadingDialog()
        } else {
            val stateModel: BootloaderStateModel = (result as BootloaderStateModel)
            val dataBL = stateModel.data
            if (dataBL != null) {
                val pass: Int = dataBL.isPass
                val buttonState = dataBL.buttonState
                // A pass value of 1 wins over any button state and shows the granted view.
                if (pass == 1) {
                    activity.showUnlockGranted(dataBL.deadlineFormat ?: "")
                } else if (buttonState != 1) {
                    // Button state 2 shows the later-try text with the deadline; any other value
                    // except 1 shows the str_bl_bottom_content_30ds text with the error drawable.
                    if (buttonState != 2) {
                        activity
                            .updateUnlockView(
                                null,
                                activity
                                    .getString(StringResourceIds.str_bl_bottom_content_30ds),
                                activity.getString(StringResourceIds.str_bl_btn_apply_unlocking),
                                false,
                                DrawableIds.me_bootloader_error
                            )
                    } else {
                        activity
                            .updateUnlockView(
                                null,
                                activity
                                    .getString(
                                        StringResourceIds.str_bl_bottom_content_later_try,
                                        *arrayOf<Any>(
                                            dataBL.deadlineFormat
                                                ?: ""
                                        )
                                    ),
                                activity.getString(StringResourceIds.str_bl_btn_apply_unlocking),
                                false,
                                null
                            )
                    }
                } else {
                    // Button state 1 is the only state case that passes a title, the flag true and
                    // the correct drawable.
                    activity
                        .updateUnlockView(
                            activity.getString(StringResourceIds.str_bl_bottom_title_unlocking),
                            activity.getString(StringResourceIds.str_bl_bottom_content_30ds),
                            activity.getString(StringResourceIds.str_bl_btn_apply_unlocking),
                            true,
                            DrawableIds.me_bootloader_correct
                        )
                }
            }
        }
    }
}
