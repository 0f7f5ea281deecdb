/*
 * Describes a text title with an optional color and size, plus bold and rich-text flags, and
 * parcels them in a fixed order: text, color, size with its presence flag, then the two booleans
 * as ints. createFromParcel reads the same sequence, so any new field must go at the same position
 * on both sides.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SingleTitle(
    val text: String,
    val color: String? = "",
    val size: Int? = 16,
    val isBold: Boolean = false,
    val isRich: Boolean = false ///是否是富文本
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            writeString(color)
            // A leading flag marks whether size is present
            val size = size
            if (size == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(size)
            }
            // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isBold) 1 else 0)
            writeInt(if (isRich) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleTitle> {
        override fun createFromParcel(parcel: Parcel): SingleTitle {
            return SingleTitle(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SingleTitle?> {
            return arrayOfNulls(size)
        }
    }

}
