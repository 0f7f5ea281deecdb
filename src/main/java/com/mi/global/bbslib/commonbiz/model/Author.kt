/*
 * Holds a post author's profile, including follow state, avatar, colourful nick cells, level,
 * title and nick pendant, and flattens it into a Parcel. writeToParcel writes the fields in
 * constructor order and puts a 0/1 presence int before each nullable field. CREATOR reads the same
 * sequence back, so the two must stay aligned.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.mi.global.bbslib.commonbiz.model.nick.TextCell

import java.util.ArrayList

@Keep
data class Author(
    val author_id: String,
    val author_name: String,
    var follow_status: Boolean,
    val head_url: String,
    val avatar_pendant_url: String,
    @SerializedName("colorful_nick")
    val colorfulNick: MutableList<TextCell>?,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("user_title")
    val userTitle: String,
    @SerializedName("nick_pendant")
    val nickPendant: NickPendantItem?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(author_id)
            writeString(author_name)
            writeInt(if (follow_status) 1 else 0)
            writeString(head_url)
            writeString(avatar_pendant_url)
            // The nick list is written as a presence flag, an element count, then each TextCell,
            // so two cells write 1, 2 and then both cells' data.
            if (colorfulNick == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(colorfulNick.size)
                for (cell in colorfulNick) {
                    cell.writeToParcel(this, flags)
                }
            }
            if (level == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(level)
            }
            writeString(userTitle)
            if (nickPendant == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object writes into the same Parcel, so NickPendantItem's reader must
                // read exactly what it wrote here.
                nickPendant.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = object : Parcelable.Creator<Author> {
            override fun createFromParcel(parcel: Parcel): Author {
                // The non-null assertions on readString throw if a string slot reads back as null.
                return Author(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count written earlier sizes the list and sets how many TextCell
                        // reads run before the level flag.
                        val size = parcel.readInt()
                        val list = ArrayList<TextCell>(size)
                        repeat(size) {
                            list.add(TextCell.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) NickPendantItem.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<Author?> {
                return arrayOfNulls(size)
            }
        }
    }
}
