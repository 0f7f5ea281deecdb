/*
 * Turns a forum thread record into a Parcel and back so it can be passed between Android
 * components. writeToParcel writes each property in constructor order. createFromParcel in the
 * CREATOR companion reads that same sequence back, so the two methods must always be changed
 * together. Lists are written as a count followed by their elements. Nullable values are prefixed
 * with an int flag, 0 for null and 1 for present, which the reader checks before reading the
 * payload. Nested objects are written and read through their own writeToParcel and CREATOR.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The properties declared var (board, topics, links, suppressStatus, totalScore, interactScore)
 * can be reassigned after construction, while the rest stay fixed. The parcel layout follows this
 * parameter order, not the property names.
 */
data class Thread(
    val aid: Long,
    val announce_type: Int,
    val audit_status: Int,
    val auth: Auth,
    val author: Author,
    var board: MutableList<Board>,
    val channel: String,
    val comment_cnt: Int,
    val cover: String,
    val create_time: Long,
    val create_time_format: String,
    val device_type: String,
    val ext_url: String,
    val extra_a: String,
    val favorite: Boolean,
    val favorite_cnt: Int,
    val img_info: MutableList<ImgInfo>?,
    val is_good: Int,
    val is_recommend: Int,
    val is_top: Int,
    val is_help: Int,
    val like: Boolean,
    val like_cnt: Int,
    val summary: String,
    val tags: String,
    val text_content: String,
    val title: String,
    var topics: MutableList<Topic>?,
    val user_id: String,
    val video_info: MutableList<VideoInfo>?,
    val view_count: Int,
    val vote_info: VoteInfo?,
    val event: Event?,
    val draft_id: Long?,
    var links: MutableList<LinkInfo>?,
    val seal_info: SealInfo?,
    var suppressStatus: Int,
    var totalScore: Double?,
    var interactScore: Double?,
    val filter_uuid: String?,
    val event_id: Int?,
    val email_info: EventEditConfigData?
):Parcelable {
    /**
     * Named CREATOR so Android's Parcelable machinery can find it as the creator field when
     * rebuilding a Thread.
     */
    companion object CREATOR : Parcelable.Creator<Thread> {

        override fun createFromParcel(parcel: Parcel): Thread {
            // Arguments are positional, so each read must line up with both the constructor
            // parameter and the matching write. A single read out of place shifts every later
            // value. For example, skipping the flag read before img_info would make is_good
            // consume the list count instead.
            return Thread(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                Auth.CREATOR.createFromParcel(parcel),
                Author.CREATOR.createFromParcel(parcel),
                arrayListOf<Board>().apply {
                    // The board list carries no null flag because board is non-null. The count
                    // alone drives repeat, so a count of 0 yields an empty list.
                    repeat(parcel.readInt()) {
                        this.add(Board.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                if(parcel.readInt() == 0) null  else arrayListOf<ImgInfo>().apply {
                    // Reached only after the presence flag read was nonzero, and the next int is
                    // the element count. For example, flag 1 followed by 3 reads three ImgInfo
                    // entries.
                    repeat(parcel.readInt()) {
                        this.add(ImgInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt() == 0) null  else arrayListOf<Topic>().apply {
                    repeat(parcel.readInt()) {
                        this.add(Topic.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                if(parcel.readInt() == 0) null  else arrayListOf<VideoInfo>().apply {
                    repeat(parcel.readInt()) {
                        this.add(VideoInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                if(parcel.readInt() == 0) null  else VoteInfo.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null  else Event.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null  else parcel.readLong(),
                if(parcel.readInt() == 0) null  else arrayListOf<LinkInfo>().apply {
                    repeat(parcel.readInt()) {
                        // LinkInfo is rebuilt through the kotlinx.parcelize creator lookup rather
                        // than a companion CREATOR reference.
                        this.add(parcelableCreator<LinkInfo>().createFromParcel(parcel))
                    }
                },
                if(parcel.readInt() == 0) null  else SealInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null  else EventEditConfigData.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of nulls only; the caller fills it with Thread instances.
         */
        override fun newArray(size: Int): Array<Thread?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeLong(aid)
            writeInt(announce_type)
            writeInt(audit_status)
            auth.writeToParcel(dest, flags)
            author.writeToParcel(dest, flags)
            // The count is written before the elements so the reader's repeat knows how many Board
            // entries follow.
            writeInt(board.size)
            board.forEach {
                it.writeToParcel(dest, flags)
            }
            writeString(channel)
            writeInt(comment_cnt)
            writeString(cover)
            writeLong(create_time)
            writeString(create_time_format)
            writeString(device_type)
            writeString(ext_url)
            writeString(extra_a
            )
            // Booleans are stored as 1 or 0 ints, and the reader treats any nonzero value as true.
            writeInt(if (favorite) 1 else 0)
            writeInt(favorite_cnt)
            // An empty non-null list writes 1 then 0 and reads back as an empty list. Null writes
            // only 0 and reads back as null, so the two cases stay distinct.
            if(img_info == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(img_info.size)
                img_info.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            writeInt(is_good)
            writeInt(is_recommend)
            writeInt(is_top)
            writeInt(is_help)
            writeInt(if (like) 1 else 0)
            writeInt(like_cnt)
            writeString(summary)
            writeString(tags)
            writeString(text_content)
            writeString(title)
            if(topics == null){
                writeInt(0)
            }else{
                writeInt(1)
                // topics is a var property, so Kotlin will not smart-cast it after the null check,
                // hence the explicit !!. The same applies to links and the scores below.
                writeInt(topics!!.size)
                topics!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            writeString(user_id)
            if(video_info == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(video_info.size)
                video_info.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            writeInt(view_count)
            if(vote_info == null){
                writeInt(0)
            }else{
                writeInt(1)
                vote_info.writeToParcel(dest, flags)
            }
            if(event == null){
                writeInt(0)
            }else{
                writeInt(1)
                event.writeToParcel(dest, flags)
            }
            // A null draft_id writes only the flag, and the reader then returns null without
            // reading a long.
            if(draft_id == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeLong(draft_id)
            }
            if(links == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(links!!.size)
                links!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if(seal_info == null){
                writeInt(0)
            }else{
                writeInt(1)
                seal_info.writeToParcel(dest, flags)
            }
            writeInt(suppressStatus)
            // Scores use the same flag scheme: totalScore 4.5 writes 1 then 4.5, while null writes
            // just 0.
            if(totalScore == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeDouble(totalScore!!)
            }
            if(interactScore == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeDouble(interactScore!!)
            }
            // filter_uuid has no flag because writeString records null itself. readString returns
            // that null, which is why the reader uses no !! for this field.
            writeString(filter_uuid)
            if(event_id == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(event_id)
            }
            // This is the last field written, matching the final flag check for
            // EventEditConfigData in createFromParcel.
            if(email_info == null){
                writeInt(0)
            }else{
                writeInt(1)
                email_info.writeToParcel(dest, flags)
            }
        }
    }
}
