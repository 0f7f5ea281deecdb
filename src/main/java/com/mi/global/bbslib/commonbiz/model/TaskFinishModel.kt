/*
 * Holds a task-finish response parsed by Gson: a status code, message, a tc string and an optional
 * Data payload with score, upgrade flag, level and a list of UnlockDetails. Data and UnlockDetails
 * implement Parcelable by hand, and Data writes each list item through UnlockDetails.writeToParcel
 * and reads it back through UnlockDetails.CREATOR. Each CREATOR must read fields in exactly the
 * order writeToParcel writes them, so changing one side requires changing the other.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskFinishModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: Data?,
    @SerializedName("msg") val msg: String,
    @SerializedName("tc") val tc: String
) {
    /**
     * Data is null in the outer model when the response omits it, and its unlockList may also be
     * null.
     */
    data class Data(
        @SerializedName("score") val score: Int,
        @SerializedName("upgrade_tag") val isUpgrade: Boolean,
        @SerializedName("level") val level: Int,
        @SerializedName("list") val unlockList: List<UnlockDetails>?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val score = parcel.readInt()
                // The flag is stored as an int, and any nonzero value reads back as true.
                val isUpgrade = parcel.readInt() != 0
                val level = parcel.readInt()
                // A leading 0 marks a null list; otherwise the size follows, then the items without per-item flags
                val list: ArrayList<UnlockDetails>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        // Items are read back to back, so each UnlockDetails must consume exactly
                        // the fields its writer produced or every later item shifts.
                        list.add(UnlockDetails.CREATOR.createFromParcel(parcel))
                    }
                }
                return Data(score, isUpgrade, level, list)
            }

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        /**
         * Writes in the order score, upgrade flag, level, null marker, then size and items. For
         * example, a two-item list writes 1, 2, then both items' fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(score)
            dest.writeInt(if (isUpgrade) 1 else 0)
            dest.writeInt(level)
            // A local copy lets the null check smart-cast the property.
            val list = unlockList
            if (list == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(list.size)
                for (item in list) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    data class UnlockDetails(
        @SerializedName("id") val id: Int,
        @SerializedName("level_type") val levelType: Int,
        @SerializedName("icon_image") val iconImage: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("min_version") val minVersion: String?,
        @SerializedName("function_path") val functionPath: Int,
        @SerializedName("function_name") val functionName: String?,
        @SerializedName("function_url") val functionUrl: String?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<UnlockDetails> {
            override fun createFromParcel(parcel: Parcel): UnlockDetails {
                // The argument order matches writeToParcel. String fields may be null because
                // writeString and readString carry null through the parcel.
                return UnlockDetails(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UnlockDetails?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        /**
         * Writes the nine fields in the constructor order that CREATOR reads them back in.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeInt(levelType)
            dest.writeString(iconImage)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(minVersion)
            dest.writeInt(functionPath)
            dest.writeString(functionName)
            dest.writeString(functionUrl)
        }
    }
}
