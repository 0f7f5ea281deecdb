package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One picture of a post: its id and URL.
 */
data class ImgInfo(
    val image_id: String?,
    val url: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_id)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImgInfo> {
        override fun createFromParcel(parcel: Parcel): ImgInfo {
            return ImgInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImgInfo?> {
            return arrayOfNulls(size)
        }
    }
}
