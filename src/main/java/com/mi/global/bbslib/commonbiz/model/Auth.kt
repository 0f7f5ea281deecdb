/*
 * Carries a user's permission flags and moves them through an Android Parcel. writeToParcel emits
 * the five required flags as 0/1 ints, then the three nullable flags through writeBooleanOrNull.
 * CREATOR reads them back in exactly that order, so both sides must change together.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Auth(
    val can_del: Boolean, // 是否可删除
    val can_edit: Boolean,  // 是否可编辑
    val can_manage: Boolean, // 是否可管理
    val can_create_proposal: Boolean, // 是否可以发起议事提案
    val can_move: Boolean, // 是否可搬迁
    val can_seal_admin: Boolean?, // 是否可封号
    var can_suppress_admin: Boolean? = false, // 是否可禁言
    var can_top_admin: Boolean? = false, // 是否可置顶
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Auth> = object : Parcelable.Creator<Auth> {
            override fun createFromParcel(parcel: Parcel): Auth {
                // Reads fields by position: the first five ints map to can_del through can_move,
                // so reordering here or in writeToParcel shifts every later value.
                return Auth(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Auth?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (can_del) 1 else 0)
            writeInt(if (can_edit) 1 else 0)
            writeInt(if (can_manage) 1 else 0)
            writeInt(if (can_create_proposal) 1 else 0)
            writeInt(if (can_move) 1 else 0)
            can_seal_admin.writeBooleanOrNull(dest)
            can_suppress_admin.writeBooleanOrNull(dest)
            can_top_admin.writeBooleanOrNull(dest)
        }
    }

}

// Writes a presence flag (0 for null, 1 otherwise) followed by the value as 0/1
private fun Boolean?.writeBooleanOrNull(dest: Parcel) {
    // For example, true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
    if (this == null) {
        dest.writeInt(0)
    } else {
        dest.writeInt(1)
        dest.writeInt(if (this) 1 else 0)
    }
}
