/*
 * Describes a user's level status and score, the features unlockable by level, and the tasks
 * toward the next level, read from snake_case JSON keys through Gson SerializedName annotations.
 * levelStatus takes the values named by the companion constants: 1 tier reached, 2 upgrade to the
 * next tier, 3 tier exceeded.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class LevelDetails(
    @SerializedName("level_status")
    val levelStatus: Int, // [1:达成档位,2:升级到下一档位,3:超过档位]
    @SerializedName("level_score")
    val levelScore: Int, // 当前等级积分
    @SerializedName("list")
    val unlockList: List<UnlockDetails>,
    @SerializedName("task_list")
    val taskList: List<Task>
) {
    /**
     * isShowViewBtn is read from the version_tag key, not from a key named after it; the string
     * fields are nullable.
     */
    data class UnlockDetails(
        @SerializedName("id")
        val id: Int,
        @SerializedName("level_type")
        val levelType: Int,
        @SerializedName("icon_image")
        val iconImage: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("version_tag")
        val isShowViewBtn: Boolean,
        @SerializedName("min_version")
        val minVersion: String?,
        @SerializedName("function_path")
        val functionPath: Int,
        @SerializedName("function_name")
        val functionName: String?,
        @SerializedName("function_url")
        val functionUrl: String?
    )

    /**
     * reportKey and name are optional and default to null when a Task is built from Kotlin code.
     */
    data class Task(
        @SerializedName("task_id")
        val taskId: Int,
        @SerializedName("total")
        val total: Int, // 任务要求完成数量
        @SerializedName("finish")
        val finish: Int, // 任务完成情况
        @SerializedName("score")
        val score: Int, // 达到升级的预期分
        @SerializedName("report_key")
        val reportKey: String? = null,
        // a privilege's or reward's name (the level details page leaves out "post" and "thread")
        @SerializedName("name")
        val name: String? = null
    )

    /**
     * Values for levelStatus, in the same order as the numbering in that field's comment.
     */
    companion object { // 用户等级状态
        const val CURRENT_LEVEL = 1
        const val NEED_POINT_LEVEL = 2
        const val EXCEED_LEVEL = 3
    }
}
