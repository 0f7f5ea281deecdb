/*
 * Runs one of several sign-page actions, with the type given at construction choosing the branch,
 * so one class serves as several distinct callbacks. Types 0 and 1 navigate to fixed routes, and
 * type 0 reports an event first. Type 2 asks the activity's current view model to request the
 * flipped switch value, and type 3 inflates the sign layout and builds its view binding. Any other
 * type shows the notification-permission dialog, whose two handlers run new instances of this
 * class and of SignActivityCallback. Every branch except type 3 returns Unit.
 */
package com.mi.global.bbslib.headlines.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.NotificationUtils
import com.mi.global.bbslib.commonbiz.viewmodel.ActionRequestContinuation
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.view.CoinTaskView
import com.mi.global.bbslib.headlines.view.MyScrollView
import databinding.ActivitySignBinding
import analytics.EventParams
import app.headlines.HeadlineIds
import res.HeadlineLayouts

class SignActivityAction(
    val activity: SignActivity,
    val type: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The type is fixed for each instance; any value other than 0 to 3, including a negative
        // one, reaches the dialog branch.
        when (type) {
            0 -> {
                // The 25 is passed through as given, and the report is sent before navigation
                // starts.
                val eventParams = EventParams(25)
                eventParams.report("MyTasks")
                activity.buildPostcard("/post/growthTask").navigation()
                return Unit
            }
            // Unlike type 0, this branch sends no event report and only navigates.
            1 -> {
                activity.buildPostcard("/me/badgePage").navigation()
                return Unit
            }
            2 -> {
                val currentViewModel = activity.currentViewModel
                // xor 1 flips the low bit: 0 becomes 1 and 1 becomes 0, while a value such as 2
                // would become 3.
                val pageIndex = activity.currentViewModel.pageIndex xor 1
                // The flipped value goes into the continuation together with the view model; this
                // branch does not write pageIndex itself.
                currentViewModel.launch(
                    ActionRequestContinuation(
                        pageIndex,
                        currentViewModel,
                        null
                    )
                )
                return Unit
            }
            3 -> {
                // Inflates the sign layout and binds its views; a missing view fails with its resource name
                val view = activity.layoutInflater.inflate(HeadlineLayouts.hdl_activity_sign, null, false)
                // id is reassigned before every lookup, so that when a view is missing and the
                // chain exits early, id still holds the id of the view that failed.
                var id = HeadlineIds.attention
                // Each lookup returns from this labelled block on null, which skips the binding
                // and drops to the exception below; a found view of the wrong class throws
                // ClassCastException instead.
                run missingId@{
                    val attention = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@missingId
                    id = HeadlineIds.calenderContainer
                    // This container must be present, like layoutCoinInfo, layoutCoinTask,
                    // layoutHeckInfo and userHead; a missing one aborts the binding just as a kept
                    // view would.
                    ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@missingId
                    id = HeadlineIds.checkbox
                    val checkbox = ViewBindings.findChildViewById<View>(view, id) as CommonTextView? ?: return@missingId
                    id = HeadlineIds.coinCount
                    val coinCount = ViewBindings.findChildViewById<View>(view, id) as CommonTextView? ?: return@missingId
                    id = HeadlineIds.coinCountArrow
                    val coinCountArrow = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@missingId
                    id = HeadlineIds.coinCountIcon
                    val coinCountIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@missingId
                    id = HeadlineIds.dateLayout
                    val dateLayout = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@missingId
                    id = HeadlineIds.dateNowText
                    val dateNowText = ViewBindings.findChildViewById<View>(view, id) as CommonTextView? ?: return@missingId
                    id = HeadlineIds.daysInRow
                    val daysInRow = ViewBindings.findChildViewById<View>(view, id) as CommonTextView? ?: return@missingId
                    id = HeadlineIds.divider
                    // divider, dividertwo and topBg are taken as plain View, so any view class is
                    // accepted for them.
                    val divider: View = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
                    id = HeadlineIds.dividertwo
                    val dividerTwo: View = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
                    id = HeadlineIds.groupCoinTask
                    val groupCoinTask = ViewBindings.findChildViewById<View>(view, id) as Group? ?: return@missingId
                    id = HeadlineIds.layoutCoinInfo
                    ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@missingId
                    id = HeadlineIds.layoutCoinTask
                    ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@missingId
                    id = HeadlineIds.layoutHeckInfo
                    ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@missingId
                    id = HeadlineIds.medals
                    val medals = ViewBindings.findChildViewById<View>(view, id) as CommonTextView? ?: return@missingId
                    id = HeadlineIds.mymissions
                    val myMissions = ViewBindings.findChildViewById<View>(view, id) as CommonTextView? ?: return@missingId
                    id = HeadlineIds.nextMonthBtn
                    val nextMonthBtn = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@missingId
                    id = HeadlineIds.preMonthBtn
                    val preMonthBtn = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@missingId
                    id = HeadlineIds.reminder
                    val reminder = ViewBindings.findChildViewById<View>(view, id) as CommonTextView? ?: return@missingId
                    id = HeadlineIds.scrollView
                    val scrollView = ViewBindings.findChildViewById<View>(view, id) as MyScrollView? ?: return@missingId
                    id = HeadlineIds.signAttention
                    val signAttention = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@missingId
                    id = HeadlineIds.task
                    val task = ViewBindings.findChildViewById<View>(view, id) as CoinTaskView? ?: return@missingId
                    id = HeadlineIds.timeZoneText
                    val timeZoneText = ViewBindings.findChildViewById<View>(view, id) as CommonTextView? ?: return@missingId
                    id = HeadlineIds.titleBar
                    val titleBar = ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar? ?: return@missingId
                    id = HeadlineIds.topBg
                    val topBg: View = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
                    id = HeadlineIds.userHead
                    ViewBindings.findChildViewById<View>(view, id) as RadiusBorderImageView? ?: return@missingId
                    // Reached only when every lookup succeeded; the root must be a FrameLayout or
                    // the cast throws. The arguments are positional, so their order must match the
                    // binding constructor.
                    return ActivitySignBinding(
                        view as FrameLayout, attention,
                        checkbox, coinCount, coinCountArrow, coinCountIcon, dateLayout,
                        dateNowText, daysInRow, divider, dividerTwo, groupCoinTask,
                        medals, myMissions, nextMonthBtn, preMonthBtn, reminder,
                        scrollView, signAttention, task, timeZoneText, titleBar,
                        topBg
                    )
                }
                // getResourceName turns the id of the missing view into its resource name for the
                // message; once control reaches here, the branch always throws.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val message: String
                // The region is matched case-insensitively, so "FR" and "fr" both select the
                // alternate message, as does a Spanish language setting; every other case gets the
                // standard text.
                if (("fr".equals(CommonUtils.region, true) || LocaleHelper.isSpanishLanguage())) {
                    message = activity.getString(StringResourceIds.str_check_in_push_show)
                } else {
                    message = activity.getString(StringResourceIds.str_check_in_push)
                }
                // The dialog receives the current pageIndex, the message, the activity, and two
                // handlers that build fresh instances: one runs the type 2 action, and the other
                // passes its argument to SignActivityCallback type 3.
                NotificationUtils.showNotifyPermissionDialog(
                    activity.currentViewModel.pageIndex,
                    message,
                    activity,
                    { SignActivityAction(activity, 2)() },
                    { SignActivityCallback(activity, 3)(it) }
                )
                return Unit
            }
        }
    }
}
