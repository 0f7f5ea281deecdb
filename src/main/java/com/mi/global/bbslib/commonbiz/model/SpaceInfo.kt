/*
 * Describes a spacer with a height and an optional background color, parcelled as an int and then
 * a string. createFromParcel reads them in that order, and a null bgColor comes back as null
 * because it is read without an assertion.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SpaceInfo(
    val height: Int = 10,
    val bgColor: String? = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(height)
            writeString(bgColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpaceInfo> {
        override fun createFromParcel(parcel: Parcel): SpaceInfo {
            return SpaceInfo(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SpaceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
