/*
 * Lists level-growth tasks. Each row shows the task name, progress as finish/total, the experience
 * it awards, and a button that opens the task's mission page while the task is unfinished. Colors
 * and backgrounds come from an optional LevelDetailsConfig. The row and button drawables are built
 * from that config on the first bind and reused for every later row, so config has to be set
 * before rows are bound for its colors to take effect. Each row is stretched to the full screen
 * width.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.graphics.drawable.GradientDrawable
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.postdetail.util.ThemeColors
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.LevelDetails
import com.mi.global.bbslib.commonbiz.model.LevelDetailsConfig
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.displayMetrics2
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.postdetail.util.TaskItemMap
import com.mi.global.bbslib.postdetail.view.GradientStrokeDrawable
import com.mi.global.bbslib.commonui.R as CommonUiR

class LevelDetailsTaskAdapter(
    val currentPage : String,
    val sourceLocation : String
): BaseQuickAdapter<LevelDetails.Task, BaseViewHolder>(
    R.layout.pd_item_level_details_task, arrayListOf()
) {
    /**
     * Read-only alias for the adapter's current data list.
     */
    val tasks get() = data
    /**
     * The screen width in pixels is read from the context on first use and then kept, so later
     * rotation doesn't change it.
     */
    val itemWidth by lazy {
        context.displayMetrics2.widthPixels
    }
    /**
     * The first row's bind creates this and every other row then shares it; a later change to
     * config doesn't rebuild it unless this is cleared.
     */
    var itemBackground: GradientStrokeDrawable? = null
    var buttonBackground: GradientDrawable? = null
    /**
     * While this is null, convert sets no colors, backgrounds or enabled state. The click listener
     * still checks progress on its own.
     */
    var config: LevelDetailsConfig? = null

    /** The list's kind on the level details page (2: the level's privileges and rewards). */
    var type = 0

    /** The level details page's list: no source page or location to report. */
    constructor(type: Int) : this("", "") {
        this.type = type
    }

    var currentLevel = 0

    /**
     * Replaces the whole list through setList.
     */
    fun submitList(list: List<LevelDetails.Task>?) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: LevelDetails.Task) {
        val title = holder.getView<CommonTextView>(R.id.title)
        val tvTimes = holder.getView<CommonTextView>(R.id.textTimes)
        val tvContent = holder.getView<CommonTextView>(R.id.textContent)
        val btnGo = holder.getView<CommonTextView>(R.id.btnGo)
        holder.itemView.layoutParams.width = itemWidth
        config?.let {
            // One drawable built from the config's background and stroke colors serves all rows.
            holder.itemView.background = itemBackground ?: GradientStrokeDrawable(
                it.itemBgColors,
                it.itemBgStrokeColors,
                DpLazyHolder.getDp15().toFloat()
            ).also { d -> itemBackground = d }
            title.setTextColor(ThemeColors.getCompatColor(it.itemTitleColor, context))
            tvTimes.setTextColor(ThemeColors.getCompatColor(it.itemContentColor, context))
            tvContent.setTextColor(ThemeColors.getCompatColor(it.itemContentColor, context))

            // A task counts as unfinished only while total is greater than finish. For example,
            // 2/3 shows the themed go button, while 3/3 shows the finished label with no
            // background.
            if (item.total > item.finish) {
                // 没完成
                btnGo.setTextColor(ThemeColors.getCompatColor(it.itemBtnTextColor, context))
                btnGo.background = buttonBackground ?: GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(ThemeColors.getCompatColor(it.itemBtnBg, context))
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    cornerRadius = DpLazyHolder.getDp15().toFloat()
                }.also { d -> buttonBackground = d }
                btnGo.text = context.resources.getString(CommonUiR.string.str_go)
            } else {
                // 完成了
                btnGo.background = null
                btnGo.setTextColor(ThemeColors.getCompatColor(it.itemTitleColor, context))
                btnGo.text = context.resources.getText(CommonUiR.string.str_growth_item_finish)
            }
            // Applied after the branch so the button is disabled exactly when it shows the
            // finished label.
            btnGo.isEnabled = item.total > item.finish
        }

        // The task id is mapped through TaskItemMap to a string resource, and an id missing from
        // the map gives an empty title.
        title.text = (TaskItemMap.taskItems as Map<Int, Int>)[item.taskId]?.let { context.getString(it) }.orEmpty()
        // Only the finish count sits inside the font tag, so for 2/5 just the 2 is colored.
        tvTimes.text = CommonUtils.fromHtmlCompat(
            "<font color='#FF912B'>${item.finish}</font>/${item.total}",
        )
        // Screen readers hear a localized phrase built from both counts instead of the raw slash
        // text.
        tvTimes.contentDescription = context.getString(CommonUiR.string.str_act_title, item.finish.toString(), item.total.toString())
        tvContent.text = context.resources.getString(CommonUiR.string.str_level_experience_one, item.score.toString())
        // Clicks are throttled, and a finished task's button does nothing. Otherwise the handler
        // opens the mission details page for the task's reportKey and reports the constructor's
        // page and location as its source.
        btnGo.setThrottleClickListener {
            if (item.total > item.finish) {
                CommonFlutterAdapter.startCommonFlutter(
                    context, "forum://start_flutter_page?current_page=mission_system_details&action_name=${item.reportKey}") {
                    put("source", currentPage)
                    put("source_location", sourceLocation)
                }
            }
        }
        // Returns the button to default accessibility behavior.
        ViewCompat.setAccessibilityDelegate(btnGo, null)
    }
}
