/*
 * Applies data loaded for the growth task screen to the activity's views, with kind picking the
 * target: kind 0 writes the user's level into the top view's grade text, and any other kind
 * replaces the task adapter's list and redraws it.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import app.res3.ViewIds
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonui.CommonTextView

class GrowthTaskCallback(
    private val activity: GrowthTaskActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(data : Any?) {
        when(kind) {
            0 -> {
                val userData = data as UserDataModel?
                var value = 0
                // The level falls back to 0 when the model, its data or its level info is null, so
                // the text reads "LV 0".
                if (userData?.data?.level_info?.level != null) {
                    value = userData.data?.level_info?.level!!
                }
                val topView = activity.topView
                topView.findViewById<CommonTextView>(ViewIds.tvPdGrowthTopGrade).text = "LV $value"
            }
            else -> {
                val taskList = data as MutableList<Any>?
                taskList?.let {
                    val adapter = activity.adapter
                    val taskList = adapter.data
                    taskList.clear()
                    if (it.isNotEmpty()) {
                        taskList.addAll(it)
                    }
                    adapter.notifyDataSetChanged()
                }

            }
        }
    }

}
