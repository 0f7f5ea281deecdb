/*
 * Carries an event's timing, join state, counts and two optional nested lists across Android
 * Parcels. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in that same order, so any field change must be mirrored in both. Nested JoinedUser
 * and SignEntry items are written inline by their own writeToParcel and rebuilt through their
 * CREATOR objects.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class Event(
    val join_deadline: Long,
    val end_time: Long,
    var joined: Boolean,
    val joined_users: List<JoinedUser>?,
    var is_ended: Boolean,
    val applied_num: Int,
    val joined_num: Int,
    val required: List<SignEntry>?,
    val start_time: Long,
    val start_time_format: String,
    val end_time_format: String,
    val join_deadline_format: String,
    val type: String,
    val venue: String
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeLong(join_deadline)
            writeLong(end_time)
            // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (joined) 1 else 0)
            // A nullable list is written as a presence flag, then its size and items
            joined_users?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {it.writeToParcel(this, flags)}
            } ?: writeInt(0)
            writeInt(if (is_ended) 1 else 0)
            writeInt(applied_num)
            writeInt(joined_num)
            // This uses the same flag, size and items layout as joined_users: null writes only 0,
            // while an empty list writes 1 then 0 and reads back as an empty list rather than
            // null.
            required?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {it.writeToParcel(this, flags)}
            } ?: writeInt(0)
            writeLong(start_time)
            // These strings come from non-null properties, which lets the Creator read them back
            // with !!.
            writeString(start_time_format)
            writeString(end_time_format)
            writeString(join_deadline_format)
            writeString(type)
            writeString(venue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class JoinedUser(
        val desc: String?,
        val gender: String?,
        val name: String?,
        val phone: String?
    ):Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel){
                // These fields may be null, and the Creator reads them without !!, so nulls
                // survive the round trip.
                writeString(desc)
                writeString(gender)
                writeString(name)
                writeString(phone)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<JoinedUser> {
            override fun createFromParcel(parcel: Parcel): JoinedUser {
                return JoinedUser(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<JoinedUser?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<JoinedUser> = Creator()
        }
    }

    class Creator : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ArrayList<JoinedUser>().apply {
                    repeat(parcel.readInt()) { add(JoinedUser.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<SignEntry>().apply {
                    repeat(parcel.readInt()) { add(SignEntry.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
