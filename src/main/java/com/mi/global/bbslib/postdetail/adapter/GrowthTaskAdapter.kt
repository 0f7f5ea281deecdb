/*
 * Lists growth tasks with a title, reward, progress and a status button that routes the user to
 * where an unfinished task can be done. convert binds each row from a
 * GrowthTaskModel.Data.ListBean. task_id picks the title string and the destination route, while
 * finish and total decide the finished or unfinished styling and whether a tap navigates. Two
 * fields carry state across rows. selectedTaskId is set by any button tap and, on a later bind of
 * that task's row, makes its button send an accessibility event. lastClickedPosition is the home
 * sub-tab index passed with the main-page route.
 */
package com.mi.global.bbslib.postdetail.adapter

import router.RouteNavigator
import android.text.Html
import android.view.View
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.GrowthTaskModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res3.DrawableIds
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class GrowthTaskAdapter private constructor(
    val activity: CommonBaseActivity,
    val taskList: MutableList<Any>
) : BaseQuickAdapter<Any, BaseViewHolder>(
    LayoutIds.pd_growth_task_list_item,
    taskList
) {
    constructor(activity: CommonBaseActivity) : this(activity, ArrayList())

    /**
     * Fixed to "growthTask", so the unfinished branch in convert applies the growth-task
     * background and text color.
     */
    val source: String = "growthTask"
    /**
     * Holds the home sub-tab index last sent with the main-page route: 2 for tasks 1, 4, 6, 7 and
     * 11, and 1 for task 5.
     */
    var lastClickedPosition: Int = 0
    /**
     * Stays -1 until a status button is tapped, then holds that row's task_id, whether the task
     * was finished or not.
     */
    var selectedTaskId: Int = -1

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a GrowthTaskModel.Data.ListBean; any other type throws
        // ClassCastException.
        val data = item as GrowthTaskModel.Data.ListBean
        val tvTitle = holder.getView<CommonTextView>(ViewIds.tvGrowthTitle)
        val tvNumber = holder.getView<CommonTextView>(ViewIds.tvGrowthNumber)
        val tvFinish = holder.getView<CommonTextView>(ViewIds.tvGrowthFnish)
        val tvDesc = holder.getView<CommonTextView>(ViewIds.tvGrowthDesc)
        holder.getView<View>(ViewIds.vGrowthView)

        // Only ids 1 to 8, 10 and 11 set the title; any other task_id leaves the title text as it
        // was.
        when (data.task_id) {
                1 -> tvTitle.text = activity.resources.getString(StringResourceIds.str_task_item_browseposts)
                2 -> tvTitle.text = activity.resources.getString(StringResourceIds.str_task_item_createposts)
                3 -> tvTitle.text = activity.resources.getString(StringResourceIds.str_task_item_createtopics)
                4 -> tvTitle.text = activity.resources.getString(StringResourceIds.str_task_item_like)
                5 -> tvTitle.text = activity.resources.getString(StringResourceIds.str_task_item_sharethreads)
                6 -> tvTitle.text = activity.resources.getString(StringResourceIds.str_task_item_postcomments)
                7 -> tvTitle.text = activity.resources.getString(StringResourceIds.str_task_item_likeomments)
                8 -> tvTitle.text = activity.resources.getString(StringResourceIds.str_task_item_checkin)
                10 -> tvTitle.text = activity.resources.getString(StringResourceIds.str_task_item_changeavatar)
                11 -> tvTitle.text = activity.resources.getString(StringResourceIds.str_task_item_followusers)
        }
        // The reward line is the score, a space, then the localized experience label. For example,
        // score 5 gives "5 " followed by the label.
        tvDesc.text = "${data.score} ${activity.resources.getString(StringResourceIds.str_growth_item_experience_one)}"
        // Shows progress as finish/total with only the finished count wrapped in a font color. For
        // example, finish 2 and total 3 shows 2/3.
        tvNumber.text = Html.fromHtml("<font color='#FF912B'>" + data.finish + "</font>" + "/" + data.total)
        // total <= finish counts as finished, so finish above total (4 of 3, say) also gets the
        // finished style.
        if (data.total <= data.finish) {
            tvFinish.setBackgroundDrawable(activity.resources.getDrawable(DrawableIds.pd_growth_finish_bg))
            tvFinish.setTextColor(activity.resources.getColor(CommonUiColors.btnGrowthFinishTextColor))
            tvFinish.text = activity.resources.getText(StringResourceIds.str_growth_item_finish)
        } else {
            if (source == "growthTask") {
                tvFinish.setBackgroundDrawable(activity.resources.getDrawable(DrawableIds.pd_growth_task_unfinished_bg))
                tvFinish.setTextColor(activity.resources.getColor(CommonUiColors.btnGrowthTaskTextColor))
            } else {
                tvFinish.setBackgroundDrawable(activity.resources.getDrawable(DrawableIds.pd_growth_plan_unfinished_bg))
                tvFinish.setTextColor(activity.resources.getColor(CommonUiColors.btnGrowthTextColor))
            }
            tvFinish.text = activity.resources.getText(StringResourceIds.str_growth_item_unfinish)
        }

        // Accessibility services see the button as visible only while the task is unfinished
        // (total > finish).
        AccessibilityUtils.setButtonRole(tvFinish) { _, info -> info.isVisibleToUser = data.total > data.finish }
        // When the row of the last tapped task is rebound, its button sends an accessibility
        // event.
        if (selectedTaskId == data.task_id) {
            tvFinish.sendAccessibilityEvent(8)
        }
        AccessibilityUtils.setButtonRole(tvFinish)
        // Taps on finished tasks do not navigate, but they still record the task as selected.
        tvFinish.setOnClickListener {
            if (data.total > data.finish) {
                when (data.task_id) {
                    // Tasks 1, 4, 6, 7 and 11 open the main page at sub-tab 2, and task 5 opens it
                    // at sub-tab 1. Each stores its index in lastClickedPosition before routing.
                    1, 4, 6, 7, 11 -> {
                        lastClickedPosition = 2
                        RouteNavigator.build("/app/mainPage")
                            .withAction("route.home.subfragment")
                            .withInt("selectPosition", lastClickedPosition)
                            .navigation()
                    }
                    5 -> {
                        lastClickedPosition = 1
                        RouteNavigator.build("/app/mainPage")
                            .withAction("route.home.subfragment")
                            .withInt("selectPosition", lastClickedPosition)
                            .navigation()
                    }
                    // Tasks 2 and 3 open the short-content publisher, 10 opens profile editing and
                    // 8 opens check-in. Any other id does nothing.
                    2, 3 -> RouteNavigator.build("/post/publishShortContent").navigation()
                    10 -> RouteNavigator.build("/me/editProfile").navigation()
                    8 -> RouteNavigator.build("/headlines/checkIn").navigation()
                }
            }
            selectedTaskId = data.task_id
        }
    }
}
