/*
 * Carries a name and a type string through Android parcels, writing name first and type second.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SignEntry(
    val name: String,
    val type: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignEntry> {
        override fun createFromParcel(parcel: Parcel): SignEntry {
            // Reads in the same order writeToParcel wrote, so changing the order on either side
            // swaps the fields; the non-null assertions hold because both written strings are
            // non-null.
            return SignEntry(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SignEntry?> {
            return arrayOfNulls(size)
        }
    }
}
