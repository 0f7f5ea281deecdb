/*
 * Holds one event's configuration, read from JSON through Gson, and carries it between Android
 * components in a Parcel. The optional nested emailInfo is written after an int flag: 0 means it
 * is absent, and 1 means EventEditConfigData's own parcel methods follow.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parcelable form of one event's configuration; field names in the JSON come from the SerializedName
 * annotations, and the parcel layout is the declaration order below.
 */
data class EventConfigData(
    val id: Int,
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "event_id")
    val eventId: Int,
    @SerializedName(value = "tc_info")
    val tcInfo: String,
    @SerializedName(value = "email_text")
    val emailText: String,
    @SerializedName(value = "email_collection")
    val emailCollection: Int,
    @SerializedName(value = "edm_checkbox")
    val edmCheckbox: String,
    @SerializedName(value = "registration_enable")
    val registrationEnable: Int,
    @SerializedName(value = "description")
    val description: String,
    @SerializedName(value = "application_from")
    val applicationFrom: String?,
    @SerializedName(value = "email_info")
    val emailInfo: EventEditConfigData?
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<EventConfigData> {
        override fun createFromParcel(parcel: Parcel): EventConfigData {
            // Reads values in the same order that writeToParcel writes them. A null string read
            // for any non-null String field throws through !!. The final int flag decides whether
            // to read a nested EventEditConfigData.
            return EventConfigData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else EventEditConfigData.createFromParcel(parcel)
            )
        }

        /**
         * Used when a Parcel reads arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<EventConfigData?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(eventId)
        parcel.writeString(tcInfo)
        parcel.writeString(emailText)
        parcel.writeInt(emailCollection)
        parcel.writeString(edmCheckbox)
        parcel.writeInt(registrationEnable)
        parcel.writeString(description)
        // applicationFrom is the only nullable String here and has no presence marker. readString
        // returns it back as null.
        parcel.writeString(applicationFrom)
        // Example: a null emailInfo writes a single 0 and nothing more. Otherwise it writes 1
        // followed by EventEditConfigData's five fields, which createFromParcel must then consume.
        if (emailInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emailInfo.writeToParcel(parcel, flags)
        }
    }

}
