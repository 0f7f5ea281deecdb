/*
 * Makes a vote's info and optional option list Parcelable by delegating each element to the
 * parceling code of Info and Option. Creator reads back exactly the sequence writeToParcel writes,
 * so the two must change together.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class VoteInfo(val info: Info, val option: List<Option>?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        info.writeToParcel(dest, flags)
        val option = this.option
        // 0 marks a null list, otherwise 1 followed by the size and the items
        if (option == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(option.size)
            for (item in option) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<com.mi.global.bbslib.commonbiz.model.VoteInfo> {
        override fun createFromParcel(parcel: Parcel): com.mi.global.bbslib.commonbiz.model.VoteInfo {
            // Info is read first because writeToParcel wrote it first, and parcel reads go
            // strictly by position.
            val info = Info.CREATOR.createFromParcel(parcel)
            val list: ArrayList<Option>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                // Reads exactly size options; for example, flag 1 and size 2 give two Option
                // reads, and size 0 gives an empty list rather than null.
                while (i != size) {
                    list.add(Option.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return com.mi.global.bbslib.commonbiz.model.VoteInfo(info, list)
        }

        override fun newArray(size: Int): Array<com.mi.global.bbslib.commonbiz.model.VoteInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.mi.global.bbslib.commonbiz.model.VoteInfo> = Creator()
    }
}
