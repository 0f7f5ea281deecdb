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
            // The events list (ActivityMainFragment) reads the event's _id, subtitle, banner_uri and likes.
            val _id: String? = null,
            val subtitle: String? = null,
            val banner_uri: String? = null,
            var liked: Boolean = false,
            var likes: Int = 0,
            val id: Int = 0,
            val title: String? = null,
            val image_app: String? = null,
            val link: String? = null,
            val start_time: Long = 0L,
            val end_time: Long = 0L,
            // 1 online, 2 offline; 0 in progress, anything else ended (ActivityListAdapter).
            val activity_status: Int = 0,
            val tag: Int = 0
        ) {
            /** The event's id as the events list matches a like's answer against it. */
            val activityId: String? get() = _id

            /** The like count the events list shows and counts up or down. */
            var likedCnt: Int
                get() = likes
                set(value) { likes = value }
        }
    }
}
