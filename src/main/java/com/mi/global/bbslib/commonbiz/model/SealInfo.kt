/*
 * Parcels a seal's id, image and name. writeToParcel writes them in the order int, string, string.
 * createFromParcel must read them back in exactly that order.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class SealInfo(
    var id: Int,
    val seal_img: String,
    var seal_name: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SealInfo> {
        override fun createFromParcel(parcel: Parcel): SealInfo {
            return SealInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SealInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(seal_img)
        dest.writeString(seal_name)
    }
}
