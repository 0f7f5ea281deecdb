/*
 * Holds one notification strategy's settings and makes them passable between Android components as
 * a Parcelable.
 */
package com.mi.global.bbslib.commonbiz.notify.strategy

import android.os.Parcel
import android.os.Parcelable

data class StrategyData(
    val strategy: String,
    val isAuthorized: Boolean,
    val isSwitchOn: Boolean,
    val promptType: String
) : Parcelable {
    // Fields are hashed and printed in the order strategy, promptType, isAuthorized, isSwitchOn
    override fun hashCode(): Int {
        // Uses the same four fields as the generated equals, so equal instances always get equal
        // hashes.
        var result = strategy.hashCode()
        result = result * 31 + promptType.hashCode()
        result = result * 31 + isAuthorized.hashCode()
        result = result * 31 + isSwitchOn.hashCode()
        return result
    }

    override fun toString(): String {
        return "StrategyData(strategy=$strategy, promptType=$promptType, isAuthorized=$isAuthorized, isSwitchOn=$isSwitchOn)"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the two strings first, then each boolean as 1 or 0; createFromParcel must read in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(strategy)
        dest.writeString(promptType)
        dest.writeInt(if (isAuthorized) 1 else 0)
        dest.writeInt(if (isSwitchOn) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StrategyData> {
        override fun createFromParcel(parcel: Parcel): StrategyData {
            // Named arguments are evaluated in the order written, so the reads match the write
            // order; a null string becomes empty and any int but 1 reads as false.
            return StrategyData(
                strategy = parcel.readString() ?: "",
                promptType = parcel.readString() ?: "",
                isAuthorized = parcel.readInt() == 1,
                isSwitchOn = parcel.readInt() == 1
            )
        }

        override fun newArray(size: Int): Array<StrategyData?> {
            return arrayOfNulls(size)
        }
    }
}
