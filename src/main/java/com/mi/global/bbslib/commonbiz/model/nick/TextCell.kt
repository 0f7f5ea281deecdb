/*
 * Describes one styled character of a nickname so Android can pass it in a Parcel; writeToParcel
 * and createFromParcel must handle the fields in the same order.
 */
package com.mi.global.bbslib.commonbiz.model.nick

import android.os.Parcel
import android.os.Parcelable

data class TextCell(
    val index: Int,
    val char: String,
    val isEmoji: Boolean = false,
    val baseColor: String? = null,
    val value: Float? = 1f,

    val charStart: Int = 0, // UI 字符起始
    val charEnd: Int = 0 // UI 字符结束
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(index)
        writeString(char)
        writeInt(if (isEmoji) 1 else 0)
        writeString(baseColor)
        // A 0 or 1 marker goes before value so the reader knows whether a float follows; for
        // example, null writes only 0.
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(value)
        }
        writeInt(charStart)
        writeInt(charEnd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextCell> {
        override fun createFromParcel(parcel: Parcel): TextCell {
            // The reads follow the write order exactly; any mismatch would shift every later
            // field.
            return TextCell(
                index = parcel.readInt(),
                char = parcel.readString()!!,
                isEmoji = parcel.readInt() != 0,
                baseColor = parcel.readString(),
                value = if (parcel.readInt() == 0) null else parcel.readFloat(),
                charStart = parcel.readInt(),
                charEnd = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TextCell?> {
            return arrayOfNulls(size)
        }
    }
}
