package com.mi.global.bbslib.discover.ui

import com.mi.global.bbslib.commonbiz.model.ActivityListModel.Data.ActivityItem

/** The sub request code of a like on the events list (PostActionViewModel.actionResult). */
const val SUB_CODE_LIKE = 1

/**
 * One row of the events list as ActivityListAdapter shows it: the event's id, title, subtitle,
 * banner (shown as the row's image) and its start and end (seconds); its tag (the row's label) is 0
 * (ongoing) until the end has passed, then 1 (ended).
 */
fun AcAdapterItem(
    activityId: String?,
    title: String?,
    subtitle: String?,
    bannerUri: String?,
    startTime: Long,
    endTime: Long
): ActivityItem = ActivityItem(
    _id = activityId,
    title = title,
    subtitle = subtitle,
    banner_uri = bannerUri,
    image_app = bannerUri,
    start_time = startTime,
    end_time = endTime,
    tag = if (endTime * 1000 < System.currentTimeMillis()) 1 else 0
)
