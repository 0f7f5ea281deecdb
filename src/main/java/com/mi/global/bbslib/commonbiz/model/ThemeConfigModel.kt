/*
 * Parcelable model of a theme configuration response: a code, msg and tc string wrapping an
 * optional Data, which in turn holds an optional Board. Each level writes its fields in a fixed
 * order in writeToParcel and reads them back in that same order in its Parcel constructor, and
 * each CREATOR companion just calls that constructor. A nullable nested object is preceded by an
 * int flag, 0 for null and 1 for present, so the reader knows whether to call the nested CREATOR.
 * Any added or reordered field must change writeToParcel and the constructor together, or every
 * later read is misaligned.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class ThemeConfigModel(
    val code: Int,
    val data: Data?,
    val msg: String,
    val tc: String
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; the !! on msg and tc throws if a null
     * string was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        // This 0/1 flag is what the constructor checks; when it is 1, Data's own fields follow it
        // directly in the parcel.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(msg)
        parcel.writeString(tc)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Data(
        val is_open: Int,
        val region: String,
        val region_name: String,
        val data_center: String,
        val dataCenterChange: Int,
        val topic_id: Int,
        val topic_name: String? = "",
        val board_id: Int,
        val board: Board?
    ) : Parcelable {
        /**
         * topic_name is read without !!, so a null written by writeToParcel comes back as null
         * rather than the default "".
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else Board.CREATOR.createFromParcel(parcel)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(is_open)
            parcel.writeString(region)
            parcel.writeString(region_name)
            parcel.writeString(data_center)
            parcel.writeInt(dataCenterChange)
            parcel.writeInt(topic_id)
            parcel.writeString(topic_name)
            parcel.writeInt(board_id)
            // Same presence-flag scheme as data in the outer class, read back by the last
            // constructor argument.
            if (board == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                board.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }


        class Board(
            val announce_cnt: Int,
            val banner: String,
            val board_id: Int,
            val board_name: String,
            val collect: Boolean,
            val collect_cnt: Int
        ) : Parcelable {
            /**
             * collect is read back as true for any nonzero int, matching the 1 or 0 written by
             * writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(announce_cnt)
                parcel.writeString(banner)
                parcel.writeInt(board_id)
                parcel.writeString(board_name)
                parcel.writeInt(if (collect) 1 else 0)
                parcel.writeInt(collect_cnt)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Board> {
                override fun createFromParcel(parcel: Parcel): Board {
                    return Board(parcel)
                }

                override fun newArray(size: Int): Array<Board?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Creator used by the platform to rebuild the whole tree, which in turn calls the Data and
     * Board creators.
     */
    companion object CREATOR : Parcelable.Creator<ThemeConfigModel> {
        override fun createFromParcel(parcel: Parcel): ThemeConfigModel {
            return ThemeConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<ThemeConfigModel?> {
            return arrayOfNulls(size)
        }
    }

}
