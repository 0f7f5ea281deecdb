package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The head of a vote (VoteInfo.info): its subject, single or multiple choice, whether it has
 * ended, whether the user has voted, and the number of votes.
 */
data class Info(
    val vote_subject: String?,
    val is_single: Boolean,
    val is_out_date: Boolean,
    var vote_status: Boolean,
    var vote_cnt: Long,
    val vote_id: Long = 0L,
    val vote_option_num_max: Int = 0
) : Parcelable {

    /**
     * Read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vote_subject)
        parcel.writeInt(if (is_single) 1 else 0)
        parcel.writeInt(if (is_out_date) 1 else 0)
        parcel.writeInt(if (vote_status) 1 else 0)
        parcel.writeLong(vote_cnt)
        parcel.writeLong(vote_id)
        parcel.writeInt(vote_option_num_max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(parcel)
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
