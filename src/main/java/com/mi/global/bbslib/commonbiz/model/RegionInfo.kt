/*
 * Region and service settings that can be sent through a Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order, so a change to the fields has to be
 * made in both.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class RegionInfo(
    val region: String?,
    val service_region: String?,
    val region_type: Int?,
    val service_type: Int?,
    val link_type: Int?,
    val link: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(region)
        parcel.writeString(service_region)
        // Each nullable Int is written as a flag, 0 for null or 1 for present, and the value
        // follows only when present. For example, region_type=3 writes 1 then 3, while null writes
        // only 0.
        if(region_type==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(region_type)
        }

        if(service_type==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(service_type)
        }

        if(link_type==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(link_type)
        }

        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionInfo> {
        override fun createFromParcel(parcel: Parcel): RegionInfo {
            // Each Int field reads its flag first and reads the value only when the flag is
            // nonzero, which matches the write side.
            return RegionInfo(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()!=0) parcel.readInt() else null,
                if(parcel.readInt()!=0) parcel.readInt() else null,
                if(parcel.readInt()!=0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RegionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
