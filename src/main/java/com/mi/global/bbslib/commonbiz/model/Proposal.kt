/*
 * Parcels a proposal by its id alone: writeToParcel writes one Long, and createFromParcel reads it
 * back.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class Proposal(
    val proposal_id:Long,
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(proposal_id)
    }

    class Creator : Parcelable.Creator<Proposal> {
        /**
         * The reads must follow the write order in writeToParcel, so adding a field means changing
         * both.
         */
        override fun createFromParcel(parcel: Parcel) = Proposal(parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<Proposal>(size)
    }

    companion object {
        // Android looks up CREATOR as a static field
        @JvmField
        val CREATOR: Parcelable.Creator<Proposal> = Creator()
    }
}
