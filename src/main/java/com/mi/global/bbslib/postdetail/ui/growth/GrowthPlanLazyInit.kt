package com.mi.global.bbslib.postdetail.ui.growth

import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.postdetail.adapter.GrowthTaskAdapter
import id.GrowthPlanBinding

/**
 * The growth plan screen's lazily built parts: 0 its binding, 1 the mission list's adapter, 2 the
 * header's level row adapter, any other kind the header view.
 */
class GrowthPlanLazyInit(private val activity: GrowthPlanActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> GrowthPlanBinding.inflate(activity.layoutInflater)
        1 -> GrowthTaskAdapter(activity)
        2 -> GrowthTopAdapter(activity.resources.getStringArray(com.mi.global.bbslib.commonui.R.array.levelText), 0)
        else -> activity.layoutInflater.inflate(R.layout.pd_growth_plan_top_view, null, false)
    }
}
