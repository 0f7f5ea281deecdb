/*
 * Makes a video's url, cover and optional title Parcelable; writeToParcel and Creator handle the
 * three strings in the same fixed order.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class VideoInfo(
    val url: String,
    val cover: String,
    var title: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(cover)
        dest.writeString(title)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            // Reads url, cover and title in write order; a null url or cover makes the !! throw,
            // while a null title is kept as null.
            return VideoInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfo> = Creator()
    }

}
