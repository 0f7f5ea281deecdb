package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonKey

/**
 * The data map groups board items under string keys; it is null when the response carries no data.
 */
class XfcBoardListModel(
    @field:JsonKey("code") val code: Int,
    @field:JsonKey("data") val xfcList: Map<String, List<XfcItem>>?,
    @field:JsonKey("msg") val msg: String?,
    @field:JsonKey("tc") val tc: String?
) {
    /**
     * Item of an xfc board list, parcelable so it can be passed between Android components.
     */
    data class XfcItem(
        @field:JsonKey("id") val id: Int,
        @field:JsonKey("announce_count") val announceCount: Int,
        @field:JsonKey("join_status") val joinStatus: Int,
        @field:JsonKey("board_id") val xfcBoardId: Int,
        @field:JsonKey("uuid") val uuid: String?,
        @field:JsonKey("region_id") val regionId: Int,
        @field:JsonKey("region_name") val regionName: String?,
        @field:JsonKey("site_id") val siteId: Int,
        @field:JsonKey("site_name") val siteName: String?,
        @field:JsonKey("questionnaire_id") val questionnaireId: Int,
        @field:JsonKey("questionnaire_name") val questionnaireName: String?,
        @field:JsonKey("form_id") val formId: Int,
        @field:JsonKey("form_name") val formName: String?,
        @field:JsonKey("xfc_name") val xfcName: String?,
        @field:JsonKey("membership") val membership: Int,
        @field:JsonKey("limited_members") val limitedMembers: Int,
        @field:JsonKey("limited_status") val limitedStatus: Int,
        @field:JsonKey("logo") val logo: String?,
        @field:JsonKey("membership_review") val membershipReview: Int,
        @field:JsonKey("update_time") val updateTime: Long,
        @field:JsonKey("create_time") val createTime: Long,
        @field:JsonKey("area") val area: String?,
        @field:JsonKey("subscribe_status") val xfcSubscribeStatus: Int,
    ) : Parcelable {
        /**
         * The STATUE_ values are the codes compared against joinStatus.
         */
        companion object {
            const val STATUE_NOT_JOIN = 3
            const val STATUE_WAIT_JOIN = 2
            const val STATUE_JOINED = 1
            const val STATUE_MEMBER_FULL = 4

            @JvmField
            val CREATOR: Parcelable.Creator<XfcItem> = Creator()
        }

        class Creator : Parcelable.Creator<XfcItem> {
            /**
             * Reads must follow the exact order and types of writeToParcel; any mismatch shifts
             * every later field and corrupts the item.
             */
            override fun createFromParcel(parcel: Parcel) = XfcItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<XfcItem?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        /**
         * Field order here is the wire format read back by Creator.createFromParcel; add or
         * reorder fields in both places together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeInt(announceCount)
            dest.writeInt(joinStatus)
            dest.writeInt(xfcBoardId)
            // Nullable strings round-trip through writeString/readString, so a null uuid, name or
            // logo comes back as null.
            dest.writeString(uuid)
            dest.writeInt(regionId)
            dest.writeString(regionName)
            dest.writeInt(siteId)
            dest.writeString(siteName)
            dest.writeInt(questionnaireId)
            dest.writeString(questionnaireName)
            dest.writeInt(formId)
            dest.writeString(formName)
            dest.writeString(xfcName)
            dest.writeInt(membership)
            dest.writeInt(limitedMembers)
            dest.writeInt(limitedStatus)
            dest.writeString(logo)
            dest.writeInt(membershipReview)
            // Timestamps are written as Long, so they must be read with readLong, not readInt.
            dest.writeLong(updateTime)
            dest.writeLong(createTime)
            dest.writeString(area)
            dest.writeInt(xfcSubscribeStatus)
        }
    }
}
