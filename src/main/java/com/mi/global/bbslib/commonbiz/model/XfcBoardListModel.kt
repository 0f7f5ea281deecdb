/*
 * Gson deserializes a board-list response into this model: a status code, a message, a "tc" string
 * and a map whose keys each group a list of XfcItem records. XfcItem also implements Parcelable by
 * hand. Its nested Creator rebuilds an item by reading values in exactly the sequence
 * writeToParcel writes them. Any field added, removed or reordered must change both methods
 * together.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class XfcBoardListModel(
    @field:SerializedName("code") val code: Int,
    @field:SerializedName("data") val xfcList: Map<String, List<XfcItem>>?,
    @field:SerializedName("msg") val msg: String?,
    @field:SerializedName("tc") val tc: String?
) {
    data class XfcItem(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("announce_count") val announceCount: Int,
        @field:SerializedName("join_status") val joinStatus: Int,
        @field:SerializedName("board_id") val xfcBoardId: Int,
        @field:SerializedName("uuid") val uuid: String?,
        @field:SerializedName("region_id") val regionId: Int,
        @field:SerializedName("region_name") val regionName: String?,
        @field:SerializedName("site_id") val siteId: Int,
        @field:SerializedName("site_name") val siteName: String?,
        @field:SerializedName("questionnaire_id") val questionnaireId: Int,
        @field:SerializedName("questionnaire_name") val questionnaireName: String?,
        @field:SerializedName("form_id") val formId: Int,
        @field:SerializedName("form_name") val formName: String?,
        @field:SerializedName("xfc_name") val xfcName: String?,
        @field:SerializedName("membership") val membership: Int,
        @field:SerializedName("limited_members") val limitedMembers: Int,
        @field:SerializedName("limited_status") val limitedStatus: Int,
        @field:SerializedName("logo") val logo: String?,
        @field:SerializedName("membership_review") val membershipReview: Int,
        @field:SerializedName("update_time") val updateTime: Long,
        @field:SerializedName("create_time") val createTime: Long,
        @field:SerializedName("area") val area: String?,
        @field:SerializedName("subscribe_status") val xfcSubscribeStatus: Int,
    ) : Parcelable {
        companion object {
            /**
             * These join-state codes are not ordered by meaning: joined is 1, waiting is 2, not
             * joined is 3 and full is 4. Match on the named constant and never by numeric
             * comparison.
             */
            const val STATUE_NOT_JOIN = 3
            const val STATUE_WAIT_JOIN = 2
            const val STATUE_JOINED = 1
            const val STATUE_MEMBER_FULL = 4

            @JvmField
            val CREATOR: Parcelable.Creator<XfcItem> = Creator()
        }

        class Creator : Parcelable.Creator<XfcItem> {
            /**
             * A Parcel stores no field names, so these 23 reads are positional and must mirror
             * writeToParcel one for one. A null string written by writeString comes back as null
             * from readString.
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
            /**
             * Android uses this to size arrays of items when unparcelling; the slots start as
             * null.
             */
            override fun newArray(size: Int): Array<XfcItem?> = arrayOfNulls(size)
        }

        // Returns 0 because no item field holds a file descriptor.
        override fun describeContents() = 0

        // Writes the 23 values as ints, strings and two longs, in constructor order.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeInt(announceCount)
            dest.writeInt(joinStatus)
            dest.writeInt(xfcBoardId)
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
            // Both timestamps are written as longs and must be read back with readLong. Reading
            // them as ints would shift every later value.
            dest.writeLong(updateTime)
            dest.writeLong(createTime)
            dest.writeString(area)
            dest.writeInt(xfcSubscribeStatus)
        }
    }
}
