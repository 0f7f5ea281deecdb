/*
 * Wraps a response code, an optional list of smiley entries and a message, and parcels the whole
 * tree. writeToParcel emits the code, then the list block, then msg; createFromParcel consumes
 * them in that order and rebuilds each entry through Data.CREATOR, which reads the three strings
 * Data.writeToParcel writes. Parcel reads are positional, so a mismatch in any field count shifts
 * every later read.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SmileyModel(
    val code: Int,
    val data: List<Data>?,
    val msg: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(code)
            // A leading flag marks whether the list is present, then its size and items
            val data = data
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(data.size)
                for (item in data) {
                    // Items carry no markers of their own, so the reader relies on the size
                    // written just before to know where the list ends.
                    item.writeToParcel(this, flags)
                }
            }
            writeString(msg)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmileyModel> {
        override fun createFromParcel(parcel: Parcel): SmileyModel {
            val code = parcel.readInt()
            // A zero flag yields null rather than an empty list; an empty list is written as flag
            // 1 and size 0 and reads back as an empty ArrayList.
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Data>(size)
                for (i in 0 until size) {
                    list.add(Data.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return SmileyModel(code, data, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SmileyModel?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    data class Data(
        val key: String,
        val value: String,
        val description: String?
    ):Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel.readString()!!, parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }


}
