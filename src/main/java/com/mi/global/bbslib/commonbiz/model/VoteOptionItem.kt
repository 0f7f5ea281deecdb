/*
 * Holds one row of a vote option list, where itemType marks a real option or the add row, and can
 * be sent through Android Parcels.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base2.entity.MultiItemEntity

/**
 * @des    投票选项model
 */
class VoteOptionItem(override val itemType: Int, var option_id: Long = 0,
    var option_content: String = "", var is_option_state:Boolean = false) :
    MultiItemEntity, Parcelable {

    companion object{
        const val TYPE_VOTE_ITEM = 0
        const val TYPE_VOTE_ADD = 1

        @JvmField
        val CREATOR: Parcelable.Creator<VoteOptionItem> = object : Parcelable.Creator<VoteOptionItem> {
            // Reads fields in the exact order writeToParcel writes them; option_content is never
            // null when written, and the boolean comes back true for any nonzero int.
            override fun createFromParcel(source: Parcel): VoteOptionItem = VoteOptionItem(
                source.readInt(),
                source.readLong(),
                source.readString()!!,
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<VoteOptionItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(itemType)
        writeLong(option_id)
        writeString(option_content)
        // Example: is_option_state true writes 1 and false writes 0.
        writeInt((if (is_option_state) 1 else 0))
    }

}
