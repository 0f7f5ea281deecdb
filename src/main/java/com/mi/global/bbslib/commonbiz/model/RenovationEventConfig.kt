/*
 * Event configuration that Gson builds from JSON and that can be sent between components as a
 * Parcelable. The nested EventConfigData and EventEditConfigData objects are written into the same
 * parcel, each after a presence flag. createFromParcel must read them back in exactly the order
 * writeToParcel wrote them.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RenovationEventConfig(
    val id: Int,
    val title: String,
    @SerializedName("page_url")
    val pageUrl: String,
    @SerializedName("post_page")
    val config: EventConfigData?,
    @SerializedName("email_info")
    val emailInfo: EventEditConfigData?,
    val configInfo: EventEditConfigData? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(pageUrl)
        // A flag of 1 means a nested object follows. Reading it back depends on that type's
        // writeToParcel and CREATOR.createFromParcel handling the same values in the same order.
        if (config != null) {
            parcel.writeInt(1)
            config.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        if (emailInfo != null) {
            parcel.writeInt(1)
            emailInfo.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        if (configInfo != null) {
            parcel.writeInt(1)
            configInfo.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)

    }

    companion object CREATOR : Parcelable.Creator<RenovationEventConfig> {
        override fun createFromParcel(parcel: Parcel): RenovationEventConfig {
            // The !! on title and pageUrl throws if a null string is read, so the parcel must have
            // been written by writeToParcel, which always stores both.
            return RenovationEventConfig(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) EventConfigData.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) EventEditConfigData.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) EventEditConfigData.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<RenovationEventConfig?> {
            return arrayOfNulls(size)
        }
    }
}
