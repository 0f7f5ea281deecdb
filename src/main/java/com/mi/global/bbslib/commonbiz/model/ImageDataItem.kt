/*
 * Makes an image URL with a selection flag Parcelable by hand, writing url and then a 0/1 int,
 * which CREATOR reads back in that same order.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class ImageDataItem(
	val url: String,
	val isSelect: Boolean = false
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(url)
		dest.writeInt(if (isSelect) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ImageDataItem> {
		override fun createFromParcel(parcel: Parcel): ImageDataItem {
			// Any nonzero int reads as true; a null url string fails the non-null assertion.
			return ImageDataItem(parcel.readString()!!, parcel.readInt() != 0)
		}

		override fun newArray(size: Int): Array<ImageDataItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ImageDataItem> = Creator()
	}
}
