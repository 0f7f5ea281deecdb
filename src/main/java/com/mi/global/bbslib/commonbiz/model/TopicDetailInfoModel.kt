/*
 * Carries a topic-detail response: a status code, optional topic data and a message. Android can
 * pass it between components through a Parcel. Each class writes its fields in writeToParcel and
 * reads them back in its Parcel constructor in the same order, so any field added or reordered
 * must change in both places. The outer model writes an int flag before the nested data so that a
 * null data survives the round trip.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class TopicDetailInfoModel(
    val code: Int,
    val data: Data?,
    val msg: String
) : Parcelable {
    data class Data(
        val announce_cnt: Int,
        val banner: String,
        val create_time: Long,
        val hot_value: Int,
        val introduce: String,
        val is_hot: Int,
        val is_top: Int,
        val order: Int,
        val status: Int,
        val topic_id: Int,
        val topic_name: String,
        val url: String,
        val user_cnt: Int,
        val view_cnt: Int,
        val back_image: String? = null
    ) : Parcelable {
        /**
         * Reads each field in the order writeToParcel writes it. The !! on banner, introduce,
         * topic_name and url throws if a null string was written, while back_image may come back
         * as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(announce_cnt)
            parcel.writeString(banner)
            parcel.writeLong(create_time)
            parcel.writeInt(hot_value)
            parcel.writeString(introduce)
            parcel.writeInt(is_hot)
            parcel.writeInt(is_top)
            parcel.writeInt(order)
            parcel.writeInt(status)
            parcel.writeInt(topic_id)
            parcel.writeString(topic_name)
            parcel.writeString(url)
            parcel.writeInt(user_cnt)
            parcel.writeInt(view_cnt)
            parcel.writeString(back_image)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable looks up this companion, named CREATOR, to rebuild Data from a Parcel or to
         * allocate arrays of it.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The second readInt takes the presence flag: 0 gives null data with nothing else read, and
     * any other value reads Data's fields before msg.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Data.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        // Writes 1 when data is non-null and 0 otherwise, which is the flag the Parcel constructor
        // checks before reading Data.
        parcel.writeInt(data?.run {
            1
        } ?: 0)
        data?.writeToParcel(parcel, flags)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopicDetailInfoModel> {
        override fun createFromParcel(parcel: Parcel): TopicDetailInfoModel {
            return TopicDetailInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<TopicDetailInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
