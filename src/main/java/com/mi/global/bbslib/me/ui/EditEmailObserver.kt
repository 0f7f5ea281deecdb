/*
 * Handles values pushed to the email editing screen, where kind picks both the cast of the
 * incoming value and the branch that runs. Kind 0 reads a save result, 1 fills the form from user
 * data, 2 reacts to a dialog status, 3 drives a loading indicator from a Boolean, and any other
 * kind reads a sync result. Each branch writes straight into the activity's binding views and
 * public fields, so the two share email, subscription, animator and isAnimating state. A value of
 * the wrong type for the kind throws ClassCastException at the cast.
 */
package com.mi.global.bbslib.me.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import com.mi.global.bbslib.commonbiz.model.EditEmailResultModel
import com.mi.global.bbslib.commonbiz.model.SyncEmailResultModel
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.model.XfcEmailDialogStatusModel
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import app.talvozo.TrackEvents
import models.PageConfig

class EditEmailObserver(val activity: EditEmailActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val activity = activity
        when (kind) {
            0 -> {
                // Only code 0 is acted on; any other code, a null data (its resCode falls back to
                // 0) and resCode values outside 1 to 5 leave the screen unchanged.
                val it = t as EditEmailResultModel
                if (it.code == 0) {
                    when (it.data?.resCode ?: 0) {
                        // Codes 1 to 4 share one pattern: show the matching error string and log a
                        // save_fail click with the current and source pages.
                        1 -> {
                            val string = activity.getString(StringResourceIds.str_over_3_times)
                            activity.showEmailError(string)
                            val pageConfig = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                            TrackEvents.trackEmailClick(pageConfig, "save_fail")
                        }
                        2 -> {
                            val string = activity.getString(StringResourceIds.str_email_incorrect)
                            activity.showEmailError(string)
                            val pageConfig = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                            TrackEvents.trackEmailClick(pageConfig, "save_fail")
                        }
                        3 -> {
                            //more than one hundred characters
                            val string = activity.getString(StringResourceIds.email_cannot_100_characters)
                            activity.showEmailError(string)
                            val pageConfig = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                            TrackEvents.trackEmailClick(pageConfig, "save_fail")
                        }
                        4 -> {
                            val string = activity.getString(StringResourceIds.str_email_exit)
                            activity.showEmailError(string)
                            val pageConfig = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                            TrackEvents.trackEmailClick(pageConfig, "save_fail")
                        }
                        // Code 5 is the only success path: it logs save_success, clears the error
                        // and toasts before collecting the form.
                        5 -> {
                            val pageConfig = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                            TrackEvents.trackEmailClick(pageConfig, "save_success")
                            activity.hideEmailError()
                            ToastUtils.postToast(activity, activity.getString(StringResourceIds.str_email_saved_successfully))
                            // The returned values are read from the views as they are now, and are
                            // copied into the activity fields first so the extras below match
                            // them.
                            val email = activity.binding.editText.text.toString()
                            activity.isSubscribe = activity.binding.checkBoxFirst.isChecked
                            activity.isXfcSubscribe = activity.binding.checkBoxSecond.isChecked

                            val intent = Intent().apply {
                                putExtra("email", email)   // 回传修改后的 email
                                putExtra("isSubscribe", activity.isSubscribe)
                                putExtra("isXfcSubscribe", activity.isXfcSubscribe)
                            }

                            // RESULT_OK with the three extras hands the email and both
                            // subscription flags back to the screen that started this one before
                            // it closes.
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                }
            }

            1 -> {
                val it = t as UserDataModel
                // Null data or null fields give an empty email and both subscriptions off; the
                // fields are set before the checkboxes so the two stay equal.
                activity.binding.editText.setText(it.data?.email ?: "")
                activity.email = it.data?.email ?: ""
                activity.isSubscribe = it.data?.subscribe_status ?: false
                activity.isXfcSubscribe = it.data?.xfc_subscribe_status ?: false
                activity.binding.checkBoxFirst.isChecked = activity.isSubscribe
                activity.binding.checkBoxSecond.isChecked = activity.isXfcSubscribe
            }

            2 -> {
                val it = t as XfcEmailDialogStatusModel
                when (it.data?.alertStatus ?: 0) {
                    1 -> {
                        // The visibility check stops the same dialog instance being shown twice;
                        // confirming it runs EditEmailFactory with kind 1, and
                        // loadAlertType(false) follows the show.
                        if (!activity.lazyInstance.value.isVisible) {
                            activity.lazyInstance.value.confirmListener = { EditEmailFactory(activity, 1)() }
                            activity.lazyInstance.value.showDialogSafely(activity.supportFragmentManager, "XfcEmailDialog")
                            activity.commonViewModel.loadAlertType(false)
                        }
                    }
                }
            }

            3 -> {
                val it = t as Boolean
                // Once isXfcLoaded is set, the Boolean only toggles loadingView; before that, it
                // starts or stops the spinning image instead.
                if (activity.isXfcLoaded) {
                    activity.binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE
                } else {
                    if (it) {
                        // Returns early if an animator is already started or running, or
                        // isAnimating is set, so repeated true values never stack a second spin.
                        if ((activity.animator != null && activity.animator!!.isStarted) || (activity.animator != null && activity.animator!!.isRunning) || activity.isAnimating) return
                        // A linear 800 ms turn from 360 to 0 degrees, repeated without end, gives
                        // a steady spin with no easing at each loop.
                        activity.animator = ObjectAnimator.ofFloat(activity.binding.imageView, "rotation", 360f, 0f)
                        activity.animator?.duration = 800
                        activity.animator?.interpolator = LinearInterpolator()
                        (activity.animator as? ValueAnimator)?.repeatCount = ValueAnimator.INFINITE
                        (activity.animator as? ObjectAnimator)?.start()
                        activity.isAnimating = true
                    } else {
                        if (activity.animator != null && activity.animator!!.isRunning) {
                            activity.animator?.cancel()
                            activity.isAnimating = false
                        }
                    }
                }
            }

            else -> {
                val it = t as SyncEmailResultModel
                // Sync succeeds only with code 0 and non-blank data, which then replaces the field
                // text; anything else logs sync_fail and toasts.
                if (it.code == 0 && !it.data.isNullOrBlank()) {
                    activity.binding.editText.setText(it.data)
                    val pageConfig = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                    TrackEvents.trackEmailClick(pageConfig, "sync_success")
                } else {
                    val pageConfig = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                    TrackEvents.trackEmailClick(pageConfig, "sync_fail")
                    ToastUtils.postToast(activity, activity.getString(StringResourceIds.str_sync_fail))
                }
                // Runs on both outcomes, so the submit state is recomputed whether or not the text
                // changed.
                activity.updateSubmitState()
            }
        }
    }
}
