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
