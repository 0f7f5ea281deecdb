package com.mi.global.bbslib.commonbiz.model.nick

import android.os.Parcel
import android.os.Parcelable

data class NicknameStyle(
    val text: String,
    val cells: List<TextCell>?
) : Parcelable {
    /** The nickname the style is drawn on, as the colour panel reloads it. */
    val nick: String get() = text

    /** The id the colour panel reloads and saves the style under; not parcelled. */
    var ide: String = ""

    /**
     * The write order must match createFromParcel exactly: text, a null flag, then the count and
     * each cell.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(text)
        // A 0 flag means cells is null; an empty list is written as flag 1 with count 0, so null
        // and empty stay distinct.
        if (cells == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cells.size)
            cells.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NicknameStyle> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            NicknameStyle(
                text = readString()!!,
                cells = if (readInt() == 0) {
                    null
                } else {
                    MutableList(readInt()) {
                        TextCell.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<NicknameStyle?> {
            return arrayOfNulls(size)
        }
    }
}
