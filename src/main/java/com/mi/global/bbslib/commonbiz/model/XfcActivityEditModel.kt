package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * The file and isOpenWriteOff fields are transient and never serialised, so they only steer local
 * validation.
 */
data class XfcActivityEditModel(
    @SerializedName("activity_name")
    var activityTitle: String? = null,
    @SerializedName("activity_location")
    var activityLocation: String? = null,
    @SerializedName("activity_introduction")
    var activityDescription: String? = null,
    @SerializedName("activity_image")
    var image: String? = null,
    @SerializedName("start_time")
    var startTime: Long? = null,
    @SerializedName("end_time")
    var endTime: Long? = null,
    @SerializedName("write_off_staff")
    var writeOffList: String? = null,
    @SerializedName("xfc_scope_id")
    var syncXfcList: String? = null,
    @SerializedName("all_status")
    var allManageXfc: Int = ALL_XFC_SYNC_FALSE,
    @Transient var file: File? = null,
    @Transient var isOpenWriteOff: Boolean = false
) {

    companion object {
        const val ALL_XFC_SYNC_TRUE = 1
        /**
         * Two means off, not zero; a freshly built model starts here and then needs a non-blank
         * syncXfcList to be filled.
         */
        const val ALL_XFC_SYNC_FALSE = 2
    }

    /** Whether the activity is shown in clubs (the edit screen's sync switch); not sent. */
    @Transient var shouldSync: Boolean = false

    // The edit screen's and its callbacks' setters (JVM names apart from the properties' own setters).
    @JvmName("updateFile") fun setFile(file: File?) { this.file = file }
    @JvmName("updateImage") fun setImage(image: String?) { this.image = image }
    fun setTitle(title: String?) { activityTitle = title }
    fun setLocation(location: String?) { activityLocation = location }
    fun setDescription(description: String?) { activityDescription = description }
    @JvmName("updateActivityTitle") fun setActivityTitle(title: String?) { activityTitle = title }
    @JvmName("updateActivityLocation") fun setActivityLocation(location: String?) { activityLocation = location }
    @JvmName("updateActivityDescription") fun setActivityDescription(description: String?) { activityDescription = description }
    @JvmName("updateStartTime") fun setStartTime(seconds: Long?) { startTime = seconds }
    @JvmName("updateEndTime") fun setEndTime(seconds: Long?) { endTime = seconds }
    @JvmName("updateWriteOffList") fun setWriteOffList(userIds: String?) { writeOffList = userIds }
    @JvmName("updateSyncXfcList") fun setSyncXfcList(xfcIds: String?) { syncXfcList = xfcIds }
    @JvmName("updateAllManageXfc") fun setAllManageXfc(status: Int) { allManageXfc = status }
    @JvmName("updateOpenWriteOff") fun setOpenWriteOff(open: Boolean) { isOpenWriteOff = open }

    /**
     * After a change of the time window: an end before the start is no window, so the end is
     * dropped and the submit check fails until a valid end is picked. Guess: the window is all a
     * sync cycle is made of in this model.
     */
    fun setSyncCycle() {
        val start = startTime ?: return
        if ((endTime ?: return) <= start) endTime = null
    }

    fun isFilled(): Boolean {
        // All six earlier checks must pass before the final comparison, so the !! there cannot
        // throw; a zero or missing time fails earlier.
        return activityTitle.isNullOrBlank().not() &&
            (image.isNullOrBlank().not() || file != null) &&
            (startTime ?: 0L) > 0L &&
            (endTime ?: 0L) > 0L &&
            !(isOpenWriteOff && writeOffList.isNullOrBlank()) &&
            (syncXfcList.isNullOrBlank().not() || allManageXfc == ALL_XFC_SYNC_TRUE) &&
            (endTime!! > startTime!!)
    }
}
