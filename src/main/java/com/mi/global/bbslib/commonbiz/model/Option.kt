/*
 * Describes one vote option and makes it Parcelable by hand.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class Option(
    var option_cnt: Long,
    val option_content: String,
    val option_id: Long,
    var vote_status: Boolean /** true: 已投票  false: 未投票*/) : Parcelable {
    override fun describeContents() = 0
    /**
     * Fields are written as count, content, id, then status as 1 or 0; createFromParcel reads them
     * back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeLong(option_cnt)
        writeString(option_content)
        writeLong(option_id)
        writeInt(if (vote_status) 1 else 0)
    }
    class Creator : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            // Any nonzero int reads back as true; the !! relies on content having been written
            // non-null.
            return Option(parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls<Option>(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = Creator()
    }
}
