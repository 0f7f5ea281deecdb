package com.mi.global.bbslib.commonbiz.model

/**
 * One page of online activities.
 */
data class ActivityListModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val after: String? = null,
        val total: Int = 0,
        val list: List<ActivityItem>? = null
    ) {
        data class ActivityItem(
            val id: Int = 0,
            val title: String? = null,
            val image_app: String? = null,
            val link: String? = null,
            val start_time: Long = 0L,
            val end_time: Long = 0L,
            // 1 online, 2 offline; 0 in progress, anything else ended (ActivityListAdapter).
            val activity_status: Int = 0,
            val tag: Int = 0
        )
    }
}
