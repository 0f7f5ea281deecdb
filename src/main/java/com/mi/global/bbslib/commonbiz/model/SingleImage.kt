/*
 * Parcels an image id and a url as two strings; createFromParcel reads them back in write order,
 * image_id first, so both sides must change together.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SingleImage(
    val image_id: String,
    val url: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_id)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleImage> {
        override fun createFromParcel(parcel: Parcel): SingleImage {
            return SingleImage(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SingleImage?> {
            return arrayOfNulls(size)
        }
    }

}
