/*
 * Wraps an optional mutable list of short-link and origin-link pairs so it can be passed through a
 * Parcel. The list writes a presence flag and a size, then hands each item to the item's own
 * writeToParcel. Reading rebuilds an ArrayList by calling the item CREATOR once per counted entry.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class ShortLinkInfoList(
    val list: MutableList<ShortLinkInfo>? = null
) : Parcelable {
    data class ShortLinkInfo(
        val shortLink: String?,
        val originLink: String?
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Both strings may be null; writeString and readString carry that through.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shortLink)
            parcel.writeString(originLink)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShortLinkInfo> {
            override fun createFromParcel(parcel: Parcel): ShortLinkInfo {
                return ShortLinkInfo(parcel)
            }

            override fun newArray(size: Int): Array<ShortLinkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A presence flag, then the size and the items
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val items = ArrayList<ShortLinkInfo>(size)
            repeat(size) {
                items.add(ShortLinkInfo.createFromParcel(parcel))
            }
            items
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // Items are written back to back with no per-item null marker; a list of two writes 1,
            // 2, then four strings, while an empty list writes 1, 0 and reads back as an empty
            // list, not null.
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortLinkInfoList> {
        override fun createFromParcel(parcel: Parcel): ShortLinkInfoList {
            return ShortLinkInfoList(parcel)
        }

        override fun newArray(size: Int): Array<ShortLinkInfoList?> {
            return arrayOfNulls(size)
        }
    }
}
