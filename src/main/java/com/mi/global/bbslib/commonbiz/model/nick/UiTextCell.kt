/*
 * Holds one character or emoji cell with its day and night foreground colours, selection flag and
 * charStart/charEnd span, and makes it Parcelable by hand so it can be passed through a Parcel.
 */
package com.mi.global.bbslib.commonbiz.model.nick

import android.os.Parcel
import android.os.Parcelable

/**
 * 和 UI 绑定的一个表情或者文本
 */
data class UiTextCell(
    val index: Int,
    val char: String,
    val fgColorInt: Int,
    val fgColorNightInt: Int,
    val isEmoji: Boolean,
    val isSelected: Boolean,
    val charStart: Int = 0,
    val charEnd: Int = 0,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel exactly, and booleans go out as 1
     * or 0 because they are read back with readInt() != 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeString(char)
        dest.writeInt(fgColorInt)
        dest.writeInt(fgColorNightInt)
        dest.writeInt(if (isEmoji) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(charStart)
        dest.writeInt(charEnd)
    }

    class Creator : Parcelable.Creator<UiTextCell> {
        override fun createFromParcel(parcel: Parcel): UiTextCell {
            // Reads the fields in the order writeToParcel wrote them; the !! holds because char is
            // non-null when written.
            return UiTextCell(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<UiTextCell?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiTextCell> = Creator()
    }
}
