/*
 * Carries a post picture's id, URL and size between Android components through hand-written
 * Parcelable code: writeToParcel writes the five fields in declaration order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One picture of a post: its id, URL and size (ratio = width / height, 0 when unknown).
 */
data class ImgInfo(
    val image_id: String?,
    val url: String?,
    val width: Int = 0,
    val height: Int = 0,
    val ratio: Float = 0f
) : Parcelable {

    /**
     * The reads must follow writeToParcel's order exactly, because adding or swapping a field on
     * only one side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_id)
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeFloat(ratio)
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
