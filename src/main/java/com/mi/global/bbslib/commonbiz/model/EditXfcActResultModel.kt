package com.mi.global.bbslib.commonbiz.model

/**
 * Answer of editing a club activity.
 */
data class EditXfcActResultModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null,
    /** The saved activity as the management list shows it (guess: the answer carries it under this name). */
    val activities: List<XfcActManagementListModel.XfcActivity>? = null
) {
    /** The saved activity the edit screen hands back to the management list. */
    val activityInfo: XfcActManagementListModel.XfcActivity? get() = activities?.firstOrNull()

    data class Data(
        val id: Long = 0L
    )
}
