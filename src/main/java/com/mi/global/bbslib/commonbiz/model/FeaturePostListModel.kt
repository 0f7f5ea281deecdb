/*
 * Models a response with a code, a message and an optional list of thread items. A multi-type list
 * can show each item by its itemType, and Android can pass items around in a Parcel. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, and region_info,
 * index and post_id, which can be null, are each preceded by an int flag.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base2.entity.MultiItemEntity

data class FeaturePostListModel(
    val code: Int,
    val data: List<ThreadItem>?,
    val msg: String
) {
    data class ThreadItem(
        val aid: Long,
        val title: String,
        val link: String?,
        var region_info: RegionInfo?,
        var index: Int?,
        val post_id: Long?,
        override var itemType: Int
    ) : Parcelable, MultiItemEntity {
        /**
         * Mirrors writeToParcel field by field; title is forced non-null, so a parcel holding a
         * null title throws here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else
                RegionInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(aid)
            parcel.writeString(title)
            parcel.writeString(link)
            if (region_info == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                region_info?.writeToParcel(parcel, flags)
            }
            // A present value writes flag 1 and then the value: index 3 writes 1 then 3, and
            // reading gives back 3.
            if (index == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                index?.let { parcel.writeInt(it) }
            }
            if (post_id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                post_id?.let { parcel.writeLong(it) }
            }
            parcel.writeInt(itemType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Lets Android rebuild items, and arrays of them, from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ThreadItem> {
            override fun createFromParcel(parcel: Parcel): ThreadItem {
                return ThreadItem(parcel)
            }

            override fun newArray(size: Int): Array<ThreadItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
