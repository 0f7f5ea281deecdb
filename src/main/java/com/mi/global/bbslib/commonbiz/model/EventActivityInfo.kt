/*
 * Carries an event id, title and its list of topics across Android Parcels. writeToParcel emits
 * the id, the title, the topic count and then each TopicInfo inline. Creator.createFromParcel
 * reads them in the same order, using the count to know how many TopicInfo records follow.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable

data class EventActivityInfo(
    val eventId: Int,
    val eventTitle: String,
    val topicList: List<TopicInfo>,
): Parcelable {
    data class TopicInfo(
        val topicId: Int,
        val topicName: String
    ): Parcelable {
        class Creator : Parcelable.Creator<TopicInfo> {
            override fun createFromParcel(parcel: Parcel): TopicInfo {
                return TopicInfo(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TopicInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TopicInfo> = Creator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The TopicInfo layout is an int then a string, matching its Creator's read order.
            parcel.writeInt(topicId)
            parcel.writeString(topicName)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(eventId)
            it.writeString(eventTitle)
            // topicList is non-null, so there is no presence flag; two topics write 2, then
            // topicId and topicName for each.
            it.writeInt(topicList.size)
            topicList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<EventActivityInfo> {
        override fun createFromParcel(parcel: Parcel): EventActivityInfo {
            val eventId = parcel.readInt()
            // readString returns a nullable value, hence the !! below; the title is non-null when
            // the parcel came from writeToParcel above.
            val eventTitle = parcel.readString()
            val topicListSize = parcel.readInt()
            val topicList = mutableListOf<TopicInfo>()
            repeat(topicListSize) {
                topicList.add(TopicInfo.CREATOR.createFromParcel(parcel))
            }
            return EventActivityInfo(eventId, eventTitle!!, topicList)
        }

        override fun newArray(size: Int): Array<EventActivityInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventActivityInfo> = Creator()
    }
}
