/*
 * Carries a topic's id and name, mapped from the topic_id and topic_name JSON keys, and moves it
 * through a Parcel via writeToParcel and the CREATOR object.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RenovationTopicData(
    @SerializedName("topic_id") val topicId: Int,
    @SerializedName("topic_name") val topicName: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(topicId)
        dest.writeString(topicName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RenovationTopicData> {
        override fun createFromParcel(parcel: Parcel): RenovationTopicData {
            // Reads back in writeToParcel's order, int then string; the !! throws if the string
            // comes back null.
            return RenovationTopicData(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RenovationTopicData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenovationTopicData> = Creator()
    }
}
