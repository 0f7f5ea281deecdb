/*
 * Parcelable topic reference with an id, a name and an optional expiry and pinned flag;
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class Topic(
    val topic_id: Int,
    val topic_name: String,
    var expire_time: String? = null,
    var is_top: Boolean? = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else {
            null
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(topic_id)
        parcel.writeString(topic_name)
        parcel.writeString(expire_time)
        if (this.is_top == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // In this branch is_top is non-null, so the let writes the second int that the
            // constructor reads after the flag.
            is_top?.let { parcel.writeInt(if (it) 1 else 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            return Topic(parcel)
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }


}
