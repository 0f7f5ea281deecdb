package com.mi.global.bbslib.postdetail.ui.growth

import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.HorizontalProgressBar
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import res.Strings
import app.res.ids.ViewIds

/**
 * Kind 0 takes the user data and fills the header (avatar, level, points bar, the points still
 * needed); any other kind takes the task list and refills the mission list.
 */
class GrowthPlanObserverCallback(private val activity: GrowthPlanActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val user = (data as UserDataModel?)?.data ?: return
                val levelInfo = user.level_info
                val top = activity.getTopView()
                user.head_url?.let { top.findViewById<RadiusBorderImageView>(ViewIds.ivPdGrowthPlanTopHeadPortrait)?.load(it) }
                top.findViewById<AppCompatTextView>(ViewIds.tvPdGrowthPlanTopGrade)?.text = "LV ${levelInfo.level}"
                top.findViewById<HorizontalProgressBar>(ViewIds.rpPdGrowthPlanTopView)?.apply {
                    max = levelInfo.max_value.coerceAtLeast(1)
                    progress = levelInfo.current_value
                    contentDescription = activity.getString(Strings.str_des_progress_level, "$progress")
                }
                top.findViewById<CommonTextView>(ViewIds.tvMePdGrowthPlanNumber)?.text = "${levelInfo.current_value}/${levelInfo.max_value}"
                activity.getTopAdapter().setCurrentLevel(levelInfo.level)
            }
            else -> {
                // A null list leaves the list as it is, an empty one clears it.
                val tasks = data as List<*>? ?: return
                val adapter = activity.getMissionAdapter()
                adapter.data.clear()
                adapter.data.addAll(tasks.filterNotNull())
                adapter.notifyDataSetChanged()
            }
        }
    }
}
