/*
 * Models a forum-list response and lets each list entry and board be passed between Android
 * components through a Parcel. ForumListItem.writeToParcel writes its board list, type, flag and
 * map in that order. It hands each Board to Board.writeToParcel and each XfcItem to its own
 * writer. The matching Creator reads the values back in the same order through Board.CREATOR and
 * XfcItem.CREATOR. A Parcel stores values only by position, so any change to the write order must
 * be made to the read order as well.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base2.entity.MultiItemEntity

/**
 * Only ForumListItem and Board below implement Parcelable, so this wrapper and Data are never
 * written to a Parcel by this code.
 */
data class ForumListModel(val code: Int, val data: Data, val msg: String){
    data class Data(val list: List<ForumListItem>){
        data class ForumListItem(
            val board_list: List<Board>?,
            val board_type: String?,
            val xfc_tag: Boolean,
            val xfc_board_map: Map<String, List<XfcBoardListModel.XfcItem>?>?
        ): Parcelable{
            /**
             * collect, collect_cnt, isXFCForum and join_status are var so they can be changed in
             * place. Data-class equality and hashCode use them, so a board changed that way no
             * longer equals a copy taken earlier.
             */
            data class Board(
                val announce_cnt: Int,
                val banner: String? = null,
                val board_id: Int,
                val board_name: String? = null,
                val board_types: String,
                var collect: Boolean,
                var collect_cnt: Int,
                val create_time: Long,
                val follow_cnt: Int,
                val order: Int,
                val status: Int,
                val tags: String,
                val topic_ids: String,
                val url: String,
                val view_cnt: Int,
                val format_collect_cnt: String,
                override val itemType: Int = 0,
                var isXFCForum: Boolean = false,
                var join_status: Int = 0,
                val xfc_uuid:String? = null,
                val xfc_id:Int = 0,
                val subscribe_status: Int = 0,
                ): Parcelable,MultiItemEntity{
                    /**
                     * Zero means the parceled data holds no file descriptors.
                     */
                    override fun describeContents(): Int {
                        return 0
                    }

                    /**
                     * Writes 22 values in constructor order. The booleans collect and isXFCForum
                     * are written as 1 or 0 ints. The nullable strings banner, board_name and
                     * xfc_uuid may be written as null.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(this.announce_cnt)
                        dest.writeString(this.banner)
                        dest.writeInt(this.board_id)
                        dest.writeString(this.board_name)
                        dest.writeString(this.board_types)
                        dest.writeInt(if (this.collect) 1 else 0)
                        dest.writeInt(this.collect_cnt)
                        dest.writeLong(this.create_time)
                        dest.writeInt(this.follow_cnt)
                        dest.writeInt(this.order)
                        dest.writeInt(this.status)
                        dest.writeString(this.tags)
                        dest.writeString(this.topic_ids)
                        dest.writeString(this.url)
                        dest.writeInt(this.view_cnt)
                        dest.writeString(this.format_collect_cnt)
                        dest.writeInt(this.itemType)
                        dest.writeInt(if (this.isXFCForum) 1 else 0)
                        dest.writeInt(this.join_status)
                        dest.writeString(this.xfc_uuid)
                        dest.writeInt(this.xfc_id)
                        dest.writeInt(this.subscribe_status)
                    }

                    class Creator : Parcelable.Creator<Board> {
                        /**
                         * Arguments are read positionally, so their order must match writeToParcel
                         * exactly. A read int is mapped back to a boolean by != 0. The strings
                         * board_types, tags, topic_ids, url and format_collect_cnt are asserted
                         * with !!, so a null read at any of those positions throws
                         * NullPointerException.
                         */
                        override fun createFromParcel(parcel: Parcel): Board = Board(
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            parcel.readInt(),
                            parcel.readLong(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readInt() != 0,
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readInt(),
                            parcel.readInt()
                        )

                        /**
                         * Returns an array of nulls that the caller fills.
                         */
                        override fun newArray(size: Int): Array<Board?> =
                            arrayOfNulls(size)
                    }

                    companion object{
                        @JvmField
                        val CREATOR: Parcelable.Creator<Board> = Creator()
                    }
                }

                /**
                 * Zero means the parceled data holds no file descriptors.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                // Each list is written as a presence flag, then its size and items
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    val tmpBoard_list: List<Board>? = this.board_list
                    if (tmpBoard_list == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        // For example, a list of two boards writes 1, then 2, then each board's 22
                        // values. A null list writes only 0, so null and an empty list stay
                        // distinct.
                        dest.writeInt(tmpBoard_list.size)
                        for (board in tmpBoard_list) {
                            board.writeToParcel(dest, flags)
                        }
                    }
                    dest.writeString(this.board_type)
                    // The flag is stored as an int, and the Creator reads it back with != 0.
                    dest.writeInt(if (this.xfc_tag) 1 else 0)
                    val tmpXfc_board_map: Map<String, List<XfcBoardListModel.XfcItem>?>? = this.xfc_board_map
                    if (tmpXfc_board_map == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(tmpXfc_board_map.size)
                        // Each entry writes its key, then a separate presence flag, because a
                        // value list may itself be null.
                        for ((_key, item) in tmpXfc_board_map) {
                            dest.writeString(_key)
                            if (item == null) {
                                dest.writeInt(0)
                            }else {
                                dest.writeInt(1)
                                dest.writeInt(item.size)
                                for (xfcItem in item) {
                                    xfcItem.writeToParcel(dest, flags)
                                }
                            }
                        }
                    }
                }

                class Creator : Parcelable.Creator<ForumListItem> {
                    override fun createFromParcel(parcel: Parcel): ForumListItem {
                        // The Creator consumes values in exactly the order writeToParcel produced
                        // them. Reading an extra or missing value would shift every read after it.
                        var tmpBoard_list: ArrayList<Board>? = null
                        if (parcel.readInt() != 0) {
                            val _len = parcel.readInt()
                            tmpBoard_list = ArrayList(_len)
                            // The range 1.._len is empty when _len is 0, so an empty list reads no
                            // boards. When _len is 3, exactly three boards are read.
                            for (i in 1.._len) {
                                tmpBoard_list.add(Board.CREATOR.createFromParcel(parcel))
                            }
                        }
                        // board_type is nullable, so it is read without an assertion.
                        val tmpBoard_type = parcel.readString()
                        val tmpXfc_tag= parcel.readInt() != 0
                        var tmpXfc_board_map: LinkedHashMap<String, List<XfcBoardListModel.XfcItem>?>? = null
                        if (parcel.readInt() != 0) {
                            val _len = parcel.readInt()
                            // LinkedHashMap keeps entries in read order, so the rebuilt map
                            // iterates in the order the source map was written.
                            tmpXfc_board_map = LinkedHashMap<String, List<XfcBoardListModel.XfcItem>?>(_len)
                            for (i in 1.._len) {
                                // Keys are asserted non-null because the source map's keys have
                                // the non-null type String.
                                val _key: String = parcel.readString()!!
                                var _value: ArrayList<XfcBoardListModel.XfcItem>? = null
                                // A presence flag of 0 stores null for this key rather than an
                                // empty list, which mirrors the writer.
                                if (parcel.readInt() != 0) {
                                    val _len_value = parcel.readInt()
                                    _value = ArrayList(_len_value)
                                    // This uses its own counter and length, so the outer loop over
                                    // map entries is not disturbed.
                                    for (j in 1.._len_value) {
                                        _value.add(XfcBoardListModel.XfcItem.CREATOR.createFromParcel(parcel))
                                    }
                                }
                                tmpXfc_board_map.put(_key, _value)
                            }
                        }
                        // The read values are passed positionally to the primary constructor.
                        val forumListItem = ForumListItem(
                            tmpBoard_list,
                            tmpBoard_type,
                            tmpXfc_tag,
                            tmpXfc_board_map)
                        return forumListItem
                    }

                    override fun newArray(size: Int): Array<ForumListItem?> =
                        arrayOfNulls(size)
                }

                companion object{
                    /**
                     * CREATOR is exposed as a static field so the platform can find it when it
                     * rebuilds items, for example when reading a list of ForumListItem from a
                     * Parcel.
                     */
                    @JvmField
                    val CREATOR: Parcelable.Creator<ForumListItem> = Creator()
                }
            }
        }
}
