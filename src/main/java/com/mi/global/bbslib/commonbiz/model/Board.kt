/*
 * A board made Parcelable so it can travel between screens in a Bundle or Intent. The parcel
 * constructor and writeToParcel handle the ten fields in one fixed order, and CREATOR rebuilds a
 * board from a parcel.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A board (sub-forum) that a post belongs to, as the post and theme models send it.
 */
data class Board @JvmOverloads constructor(
    val announce_cnt: Int,
    val banner: String?,
    val board_id: Int,
    val board_name: String?,
    var collect: Boolean,
    var collect_cnt: Int,
    val xfc_id: Int = 0,
    val xfc_uuid: String? = null,
    var expire_time: String? = null,
    var is_top: Boolean? = null
) : Parcelable {

    /**
     * Read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(announce_cnt)
        parcel.writeString(banner)
        parcel.writeInt(board_id)
        parcel.writeString(board_name)
        // collect goes as an int, 1 or 0, and reads back as true for any non-zero value.
        parcel.writeInt(if (collect) 1 else 0)
        parcel.writeInt(collect_cnt)
        parcel.writeInt(xfc_id)
        parcel.writeString(xfc_uuid)
        parcel.writeString(expire_time)
        // is_top is nullable, so writeValue stores a type tag with it and null survives the round
        // trip. The parcel constructor reads it back with readValue and casts it to Boolean?.
        parcel.writeValue(is_top)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR; naming the
     * companion so gives it that field.
     */
    companion object CREATOR : Parcelable.Creator<Board> {
        override fun createFromParcel(parcel: Parcel): Board {
            return Board(parcel)
        }

        override fun newArray(size: Int): Array<Board?> {
            return arrayOfNulls(size)
        }
    }
}
