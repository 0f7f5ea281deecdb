/*
 * Models a topic search response: a code and message plus optional Data holding after, limit,
 * total and a list of Record items. Record serves as a multi-type list item and can be passed
 * through an Android Parcel. writeToParcel writes its sixteen fields in one fixed order, and
 * Creator.createFromParcel reads them back in that same order to rebuild a Record, so any field
 * that is added, removed or moved must change in both places together. CREATOR exposes that
 * Creator as the static field Android looks up.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base2.entity.MultiItemEntity

data class TopicSearchResultModel(
    val code: Int,
    val `data`: Data?,
    val msg: String
) {
    data class Data(
        val after: String,
        val limit: Int,
        val records: List<Record>,
        val total: Int
    ) {
        /**
         * All fields have defaults, so Record() builds an empty item; event_id alone is nullable
         * and defaults to 0, not null.
         */
        data class Record(
            var announce_cnt: Int = 0,
            var banner: String = "",
            var create_time: Long = 0,
            var hot_value: Int = 0,
            var introduce: String = "",
            var is_hot: Int = 0,
            var is_top: Int = 0,
            var order: Int = 0,
            var status: Int = 0,
            var topic_id: Int = 0,
            var topic_name: String = "",
            var url: String = "",
            var user_cnt: Int = 0,
            var view_cnt: Int = 0,
            var event_id: Long? = 0L,
            override var itemType: Int = 0
        ) : Parcelable, MultiItemEntity {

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
                // presence flag, then the value when present
                val event_id = this.event_id
                // For example, 42 is written as 1 then 42, and null is written as a lone 0.
                if (event_id == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(event_id)
                }
                // Written last so it lines up with the final readInt in createFromParcel.
                parcel.writeInt(itemType)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<Record> {
                override fun createFromParcel(parcel: Parcel): Record {
                    // Each readString uses !!, so a null string in the parcel throws here; the
                    // event_id read mirrors the flag written in writeToParcel.
                    return Record(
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
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Record?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Record> = Creator()
            }
        }
    }
}
