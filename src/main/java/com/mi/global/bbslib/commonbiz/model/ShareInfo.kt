/*
 * Holds share text, title and URL as an immutable value that Android can pass through a Parcel,
 * written and read back in a fixed order: content, title, URL.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class ShareInfo(
    val share_content: String,
    val share_title: String,
    val share_url: String
) : Parcelable {
    /**
     * Reads in write order; a null string in the parcel makes !! throw NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(share_content)
        parcel.writeString(share_title)
        parcel.writeString(share_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareInfo> {
        override fun createFromParcel(parcel: Parcel): ShareInfo {
            return ShareInfo(parcel)
        }

        override fun newArray(size: Int): Array<ShareInfo?> {
            return arrayOfNulls(size)
        }
    }
}
