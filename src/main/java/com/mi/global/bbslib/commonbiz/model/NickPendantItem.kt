package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A nickname pendant as the server sends it. A pendantId of -1 marks a local entry whose picture
 * is imageRes instead of the image URL.
 */
data class NickPendantItem(
    @SerializedName("pendant_id")
    val pendantId: Int = 0,
    @SerializedName("image")
    val image: String? = null,
    val imageRes: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pendantId)
        parcel.writeString(image)
        parcel.writeInt(imageRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NickPendantItem> {
        override fun createFromParcel(parcel: Parcel): NickPendantItem {
            return NickPendantItem(parcel)
        }

        override fun newArray(size: Int): Array<NickPendantItem?> {
            return arrayOfNulls(size)
        }
    }
}
