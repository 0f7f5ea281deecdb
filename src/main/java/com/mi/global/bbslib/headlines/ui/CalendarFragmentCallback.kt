/*
 * Handles results delivered back to CalendarFragment, with the constructor's kind choosing the
 * branch. Kind 0 takes a sign-in calendar model that may be null, and any other kind takes a
 * task-finish model. Both branches return Unit, so the Any return type only serves the function
 * type.
 */
package com.mi.global.bbslib.headlines.ui

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.model.UserSignCalendarModel
import com.mi.global.bbslib.commonbiz.viewmodel.TaskResultLoader
import com.mi.global.bbslib.commonui.StringResourceIds

class CalendarFragmentCallback(
    private val fragment: CalendarFragment,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                // The month view is redrawn with this model before any null check, so a null
                // result still refreshes the calendar, just with no data.
                val model = value as UserSignCalendarModel?
                fragment.showMonthData(fragment.yearMonth, model, false)
                if (model != null) {
                    val data = model.data
                    // First check-in of the user triggers the follow-up task request
                    if (data != null && data.is_first_check_in == 1) {
                        val viewModel = fragment.calendarViewModel
                        viewModel.launchRequest(TaskResultLoader(viewModel, 8))
                    }
                }
                Unit
            }
            else -> {
                // Unlike kind 0, this cast does not allow null, so a null value throws here.
                val model = value as TaskFinishModel
                val data = model.data
                // A missing data object or score counts as 0, so nothing is shown. For example, a
                // score of 5 produces the joined toast text and then the level upgrade.
                if ((data?.score ?: 0) > 0) {
                    val string = fragment.resources.getString(StringResourceIds.str_growth_finish_text1)
                    fragment.toast(
                        HomepageHelpers.joinScoreText(
                            data?.score ?: 0,
                            string,
                            fragment.resources.getString(StringResourceIds.str_growth_finish_text2)
                        )
                    )
                    // The finish data is stored on the fragment first and showLevelUpgrade runs
                    // after it, and both happen only for a positive score.
                    fragment.taskFinishData = model.data
                    fragment.showLevelUpgrade()
                }
                Unit
            }
        }
    }
}
