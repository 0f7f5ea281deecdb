/*
 * Pairs a form id with a URL, named form_id and from_url in JSON. It parcels them as two strings,
 * which createFromParcel reads back in the same order.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventForm(
    @SerializedName(value = "form_id")
    val formId: String,
    @SerializedName(value = "from_url")
    val fromUrl: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EventForm> {
        override fun createFromParcel(parcel: Parcel): EventForm = EventForm(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<EventForm?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both values are strings, so swapping these writes would silently exchange formId and fromUrl
     * on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formId)
        parcel.writeString(fromUrl)
    }
}
