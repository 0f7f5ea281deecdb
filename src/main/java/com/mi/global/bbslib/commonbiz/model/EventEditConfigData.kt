/*
 * Holds one event's stored email settings, using Gson field names. It parcels its fields as int,
 * int, string, int, int. EventConfigData embeds it after a presence flag and calls these parcel
 * methods directly, so both sides depend on this layout.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventEditConfigData(
    val id: Int,
    @SerializedName(value = "event_id")
    val eventId: Int,
    @SerializedName(value = "user_email")
    val userEmail: String,
    @SerializedName(value = "tc_enable")
    val tcEnable: Int,
    @SerializedName(value = "edm_enable")
    val edmEnable: Int
):Parcelable{
    companion object CREATOR : Parcelable.Creator<EventEditConfigData> {
        override fun createFromParcel(parcel: Parcel): EventEditConfigData {
            return EventEditConfigData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EventEditConfigData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    /**
     * Must mirror createFromParcel exactly. Adding or reordering fields shifts every read that
     * follows, including in EventConfigData.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(eventId)
        parcel.writeString(userEmail)
        parcel.writeInt(tcEnable)
        parcel.writeInt(edmEnable)
    }
}
