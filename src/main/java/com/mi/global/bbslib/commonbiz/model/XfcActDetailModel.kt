/*
 * Models a response carrying code, msg and an optional Data payload for one activity, and lets it
 * travel through Android Parcels. The outer writer puts a presence flag before Data, and the outer
 * Parcel constructor reads that flag to decide whether to call Data's creator. Data writes each
 * nullable Boolean or Int as a flag int followed, only when non-null, by the value. Its reader
 * mirrors that sequence, so a new field must go at the same position in both.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields from the JSON keys named in the annotations; data is nullable, so
 * callers check it before use.
 */
data class XfcActDetailModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("msg")
    val msg: String
):Parcelable{

    /**
     * likeCnt, isLiked, wantCnt and isWantGo are var, so they can be changed in place after
     * parsing.
     */
    data class Data(
        @SerializedName("activity_id")
        val activityId: Long,
        @SerializedName("announce_id")
        val aid: Long,
        @SerializedName("likeCnt")
        var likeCnt: Int,
        @SerializedName("likeStatus")
        var isLiked: Boolean?,
        @SerializedName("wantCnt")
        var wantCnt: Int,
        @SerializedName("wantTag")
        var isWantGo: Boolean?,
        @SerializedName("write_off_staff")
        val writeOffStaff: String?,
        @SerializedName("activity_name")
        val activityName: String?,
        @SerializedName("activity_location")
        val location: String?,
        @SerializedName("xfc_scope_id")
        val xfcScopeId: String?,
        @SerializedName("activity_introduction")
        val activityIntroduction: String?,
        @SerializedName("activity_image")
        val activityImage: String?,
        @SerializedName("mask_status")
        val maskStatus: Int,
        @SerializedName("start_time")
        val startTime: Long,
        @SerializedName("end_time")
        val endTime: Long,
        @SerializedName("xfc_uuid")
        val xfcUuid: String?,
        @SerializedName("xfc_id")
        val xfcId: Int?,
        @SerializedName("xfc_tag")
        val xfcTag: Boolean?
    ) : Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(activityId)
            dest.writeLong(aid)
            dest.writeInt(likeCnt)
            // Example: isLiked true writes 1 then 1, false writes 1 then 0, and null writes only
            // 0, taking one int slot instead of two.
            if (isLiked == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isLiked == true) 1 else 0)
            }
            dest.writeInt(wantCnt)
            if (isWantGo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isWantGo == true) 1 else 0)
            }
            // Parcel.writeString accepts null and readString returns it, so these nullable strings
            // need no flag.
            dest.writeString(writeOffStaff)
            dest.writeString(activityName)
            dest.writeString(location)
            dest.writeString(xfcScopeId)
            dest.writeString(activityIntroduction)
            dest.writeString(activityImage)
            dest.writeInt(maskStatus)
            dest.writeLong(startTime)
            dest.writeLong(endTime)
            dest.writeString(xfcUuid)
            if (xfcId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(xfcId)
            }
            if (xfcTag == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (xfcTag == true) 1 else 0)
            }
        }

        companion object{

            //进行中
            const val XFC_DETAIL_ACTING = 1

            //已下线
            const val XFC_DETAIL_ACT_OFFLINE = 2

            //未开始
            const val XFC_DETAIL_ACT_NOT_START = 3

            //已结束
            const val XFC_DETAIL_ACT_END = 4

            /**
             * JvmField makes CREATOR a static field, which Android's Parcelable lookup needs.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Named arguments are evaluated in written order, which matches the write order; inside
         * each if, the flag is read before the value, so a 0 flag consumes one int and the next
         * read belongs to the following field.
         */
        private constructor(parcel: Parcel) : this(
           activityId = parcel.readLong(),
            aid = parcel.readLong(),
            likeCnt = parcel.readInt(),
            isLiked = if (parcel.readInt()==0){null}else{parcel.readInt()!=0},
            wantCnt = parcel.readInt(),
            isWantGo = if (parcel.readInt()==0){null}else{parcel.readInt()!=0},
            writeOffStaff = parcel.readString(),
            activityName = parcel.readString(),
            location = parcel.readString(),
            xfcScopeId = parcel.readString(),
            activityIntroduction = parcel.readString(),
            activityImage = parcel.readString(),
            maskStatus = parcel.readInt(),
            startTime = parcel.readLong(),
            endTime = parcel.readLong(),
            xfcUuid = parcel.readString(),
            xfcId = if (parcel.readInt()==0){null}else{parcel.readInt()},
            xfcTag =  if (parcel.readInt()==0){null}else{parcel.readInt()!=0}
        )

    }

    /**
     * Reads code, then the presence flag, then Data's fields through its creator, then msg;
     * readString!! throws on null, but msg is non-nullable when written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            Data.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        // The 1 flag tells the reader that Data's fields follow directly in the parcel.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<XfcActDetailModel> = object : Parcelable.Creator<XfcActDetailModel> {
            override fun createFromParcel(parcel: Parcel): XfcActDetailModel {
                return XfcActDetailModel(parcel)
            }

            override fun newArray(size: Int): Array<XfcActDetailModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
