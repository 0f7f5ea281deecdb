/*
 * Wraps a response code, a Data payload and a message, and makes all three Parcelable. Data is
 * written inline between code and msg, so reading must follow the same order. Data stores its
 * SignEntry list as a count followed by each entry's own parcel bytes, and stores types with
 * Parcel's string-list support.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class EventConfigModel(
    val code: Int,
    val data: Data,
    val msg: String
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<EventConfigModel> {
        /**
         * Data has no presence flag, so it is always read between code and msg.
         */
        override fun createFromParcel(parcel: Parcel) = EventConfigModel(
            parcel.readInt(),
            Data.createFromParcel(parcel),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<EventConfigModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        // Data's bytes sit between code and msg. createFromParcel calls Data.createFromParcel at
        // the same point.
        data.writeToParcel(parcel, flags)
        parcel.writeString(msg)
    }

    data class Data(
        val required: List<SignEntry>,
        val types: List<String>
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel) = Data(
                mutableListOf<SignEntry>().apply {
                    // The count comes from writeInt(required.size). Example: 2 means two SignEntry
                    // records come before the string list.
                    repeat(parcel.readInt()) {
                        add(SignEntry.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(required.size)
            required.forEach {
                it.writeToParcel(parcel, flags)
            }
            // createStringArrayList in createFromParcel reads this back, right after the SignEntry
            // records.
            parcel.writeStringList(types)
        }
    }
}
