package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * A growth level's page: its tasks, the privileges and rewards it unlocks, and the user's reward
 * badges (the level details page reads data by these names).
 */
data class LevelTasksModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("msg")
    val msg: String?
) {
    data class Data(
        @SerializedName("page")
        val page: Page?,
        @SerializedName("growth_tasks")
        val growth_tasks: List<LevelDetails.UnlockDetails>?,
        @SerializedName("user_reward")
        val userReward: UserReward?,
        @SerializedName("privileges")
        val privileges: List<LevelDetails.Task>?,
        @SerializedName("growth_rewards")
        val growth_rewards: List<LevelDetails.Task>?
    )

    /** pageNo is the level the answer belongs to. */
    data class Page(
        @SerializedName("page_no")
        val pageNo: Int
    )

    data class UserReward(
        @SerializedName("badges")
        val badges: List<Badge>?
    )

    data class Badge(
        @SerializedName("name")
        val name: String?
    )
}
