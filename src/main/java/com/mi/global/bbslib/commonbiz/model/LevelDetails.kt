package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * levelStatus is expected to be one of the companion constants 1 to 3.
 */
data class LevelDetails(
    @b_2("level_status")
    val levelStatus: Int, // [1:达成档位,2:升级到下一档位,3:超过档位]
    @b_2("level_score")
    val levelScore: Int, // 当前等级积分
    @b_2("list")
    val unlockList: List<UnlockDetails>,
    @b_2("task_list")
    val taskList: List<Task>
) {
    data class UnlockDetails(
        @b_2("id")
        val id: Int,
        @b_2("level_type")
        val levelType: Int,
        @b_2("icon_image")
        val iconImage: String?,
        @b_2("title")
        val title: String?,
        @b_2("description")
        val description: String?,
        @b_2("version_tag")
        val isShowViewBtn: Boolean,
        @b_2("min_version")
        val minVersion: String?,
        @b_2("function_path")
        val functionPath: Int,
        @b_2("function_name")
        val functionName: String?,
        @b_2("function_url")
        val functionUrl: String?
    )

    /**
     * finish is compared with total to show progress; score is the points needed to level up.
     */
    data class Task(
        @b_2("task_id")
        val taskId: Int,
        @b_2("total")
        val total: Int, // 任务要求完成数量
        @b_2("finish")
        val finish: Int, // 任务完成情况
        @b_2("score")
        val score: Int // 达到升级的预期分
    )

    /**
     * Values of levelStatus: level reached, points needed for the next level, level exceeded.
     */
    companion object { // 用户等级状态
        const val CURRENT_LEVEL = 1
        const val NEED_POINT_LEVEL = 2
        const val EXCEED_LEVEL = 3
    }
}
