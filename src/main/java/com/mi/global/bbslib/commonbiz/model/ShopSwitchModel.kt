/*
 * Models a site-switch response that Gson fills from the JSON keys code, data and msg, where the
 * data block holds a site name and three optional flags. Only the inner info type is Parcelable:
 * it writes the site string, then each Boolean as a presence int followed by a 1 or 0 value, and
 * its private constructor reads them back in the same order.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShopSwitchModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val info: ShopSwitchInfo?,
    @SerializedName("msg")
    val msg: String?
) {
    data class ShopSwitchInfo(
        @SerializedName("site")
        val site: String?,
        @SerializedName("is_bbs_site")
        val isBbsSite: Boolean?,
        @SerializedName("is_display")
        val isDisplay: Boolean?,
        val isGetSiteByIp: Boolean? = false
    ) : Parcelable {
        // Each nullable Boolean is read as a presence flag followed by its value
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        ) {
        }

        /**
         * The order here must match the private constructor exactly; for example isBbsSite=true
         * writes 1 then 1, while null writes a single 0, so reordering would shift every later
         * read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(site)
            if (isBbsSite == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isBbsSite) 1 else 0)
            }
            if (isDisplay == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isDisplay) 1 else 0)
            }
            if (isGetSiteByIp == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isGetSiteByIp) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShopSwitchInfo> {
            override fun createFromParcel(parcel: Parcel): ShopSwitchInfo {
                return ShopSwitchInfo(parcel)
            }

            override fun newArray(size: Int): Array<ShopSwitchInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
