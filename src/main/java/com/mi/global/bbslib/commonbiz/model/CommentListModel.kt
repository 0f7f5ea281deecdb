/*
 * Models a comment-list response with a status code, an optional data block and a message, read
 * from JSON through Gson's @SerializedName mappings. A comment item carries its replies, images,
 * permissions and nickname decorations, and each of these can be written to and rebuilt from an
 * Android Parcel. In every Parcelable here, writeToParcel writes fields in a fixed order and the
 * private Parcel constructor reads them back in exactly that order. Nested objects are written
 * inline through their own writeToParcel and rebuilt through their CREATOR, so no class name goes
 * into the parcel. CommentItem also implements MultiItemEntity, whose itemType lets a multi-type
 * list choose a view per row.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import com.google.gson.annotations.SerializedName

/**
 * Top-level response; data is nullable, so callers must handle a response that carries no comment
 * list.
 */
data class CommentListModel(
    val code: Int,
    val data:Data?,
    val msg: String
) {
    /**
     * total is a var, so it can be adjusted after parsing, while after and list stay fixed.
     */
    data class Data(
        val after: String,
        val list: List<CommentItem>,
        var total:Int
    ) {
        /**
         * One comment row. support_cnt, support_status and index are vars so a like toggle or a
         * position can be updated in place. For commentUserLevel and commentUserTitle, Gson
         * accepts either the primary key or the alternate key, for example "level" or
         * "comment_user_level".
         */
        data class CommentItem(
            val aid: Long,
            val comment_id: String,
            val comment_image: List<Image>?,
            val comment_text: String,
            val comment_user_floor: String?,
            val comment_time: String,
            val comment_user_group: String,
            val comment_user_icon: String,
            val comment_user_id: String,
            val comment_user_name: String,
            val feature: Boolean,
            val is_owner: Boolean,
            val permission: Permission,
            val reply: List<Reply>?,
            val reply_cnt: Int,
            val source_comment_id: String,
            val source_user_icon: String,
            val source_user_id: String,
            val source_user_name: String,
            var support_cnt: Int,
            var support_status: Boolean,
            val top: Boolean,
            var index:Int?,
            @SerializedName("comment_user_pendant_url")
            val commentUserPendantUrl: String,

            @SerializedName("colorful_nick")
            val colorfulNick: List<TextCell>?,

            @SerializedName(value = "level", alternate = ["comment_user_level"])
            val commentUserLevel: Int?,

            @SerializedName(value = "user_title", alternate = ["comment_user_title"])
            val commentUserTitle: String?,

            @SerializedName(value = "nick_pendant")
            val nickPendant: NickPendantItem?,

            override var itemType: Int


        ) : Parcelable, MultiItemEntity {
            // A reply under a comment, parceled with the same ordered layout as its parent. It has
            // no nickname, level or item type fields.
            data class Reply(
                val comment_id: String,
                val is_owner: Boolean,
                val permission: Permission,
                val reply_image: List<Image>?,
                val reply_text: String,
                val reply_time: String,
                val reply_user_icon: String,
                val reply_user_id: String,
                val reply_user_name: String,
                val source_comment_id: String,
                val source_user_icon: String,
                val source_user_id: String,
                val source_user_name: String,
                val support_cnt: Int,
                val support_status: Boolean
            ) :Parcelable{
                /**
                 * Reads fields in the order writeToParcel writes them. reply_image arrives as a
                 * flag, then a size, then each Image: two images read as 1, 2, image, image, and
                 * null reads as a single 0. Each readString()!! throws if the parcel holds a null
                 * string at that position.
                 */
                private constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    Permission.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                ) {
                }

                /**
                 * The write order must stay identical to the constructor's read order. Inserting
                 * or reordering a field without changing both shifts every later read onto the
                 * wrong value.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(comment_id)
                    parcel.writeInt(if (is_owner) 1 else 0)
                    // Permission is written with no presence flag, so the reader calls
                    // Permission.CREATOR directly and permission can never come back null.
                    permission.writeToParcel(parcel, flags)
                    // The flag keeps null apart from empty: an empty list writes 1, 0 and reads
                    // back as an empty list, not null.
                    if (reply_image == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(reply_image.size)
                        for (image in reply_image) {
                            image.writeToParcel(parcel, flags)
                        }
                    }
                    parcel.writeString(reply_text)
                    parcel.writeString(reply_time)
                    parcel.writeString(reply_user_icon)
                    parcel.writeString(reply_user_id)
                    parcel.writeString(reply_user_name)
                    parcel.writeString(source_comment_id)
                    parcel.writeString(source_user_icon)
                    parcel.writeString(source_user_id)
                    parcel.writeString(source_user_name)
                    parcel.writeInt(support_cnt)
                    parcel.writeInt(if (support_status) 1 else 0)
                }

                /**
                 * Returns 0 because none of these fields are file descriptors or other special
                 * objects that need flagging.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Android finds the creator through the static CREATOR field, which this named
                 * companion object provides. Its createFromParcel hands the parcel to the private
                 * constructor.
                 */
                companion object CREATOR : Parcelable.Creator<Reply> {
                    override fun createFromParcel(parcel: Parcel): Reply {
                        return Reply(parcel)
                    }

                    override fun newArray(size: Int): Array<Reply?> {
                        return arrayOfNulls(size)
                    }
                }

            }

            // Nullable values are written as a presence flag (0 or 1); lists then add their size and each element.
            private constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Permission.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { Reply.CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { TextCell.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                if (parcel.readInt() == 0) null else NickPendantItem.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            ) {
            }

            // Mirrors the CommentItem constructor step by step. comment_user_floor and
            // commentUserTitle are nullable strings written with plain writeString, which records
            // null itself, so the reader takes them without a flag and without !!.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(aid)
                parcel.writeString(comment_id)
                if (comment_image == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(comment_image.size)
                    for (image in comment_image) {
                        image.writeToParcel(parcel, flags)
                    }
                }
                parcel.writeString(comment_text)
                parcel.writeString(comment_user_floor)
                parcel.writeString(comment_time)
                parcel.writeString(comment_user_group)
                parcel.writeString(comment_user_icon)
                parcel.writeString(comment_user_id)
                parcel.writeString(comment_user_name)
                parcel.writeInt(if (feature) 1 else 0)
                parcel.writeInt(if (is_owner) 1 else 0)
                // Permission is written inline and unflagged here too, just as in Reply.
                permission.writeToParcel(parcel, flags)
                // Each Reply is written inline through its own writeToParcel, so the reader must
                // use Reply.CREATOR for each element in the same position.
                if (reply == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(reply.size)
                    for (item in reply) {
                        item.writeToParcel(parcel, flags)
                    }
                }
                parcel.writeInt(reply_cnt)
                parcel.writeString(source_comment_id)
                parcel.writeString(source_user_icon)
                parcel.writeString(source_user_id)
                parcel.writeString(source_user_name)
                parcel.writeInt(support_cnt)
                parcel.writeInt(if (support_status) 1 else 0)
                parcel.writeInt(if (top) 1 else 0)
                // index is a mutable property, so Kotlin cannot smart-cast it after the null
                // check; the local copy allows writeInt. An index of 5 writes 1, 5, and null
                // writes 0.
                val index = this.index
                if (index == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(index)
                }
                parcel.writeString(commentUserPendantUrl)
                // colorfulNick uses the same flag, size, elements pattern, with TextCell.CREATOR
                // rebuilding each cell on read.
                if (colorfulNick == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(colorfulNick.size)
                    for (cell in colorfulNick) {
                        cell.writeToParcel(parcel, flags)
                    }
                }
                // commentUserLevel is a val, so the null check smart-casts it directly. Its layout
                // matches index: the reader's takeIf on the flag reads the value only when the
                // flag is non-zero.
                if (commentUserLevel == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(commentUserLevel)
                }
                parcel.writeString(commentUserTitle)
                // A flag of 1 is followed by the pendant's own data. A 0 makes the reader skip
                // NickPendantItem.CREATOR entirely.
                if (nickPendant == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    nickPendant.writeToParcel(parcel, flags)
                }
                // itemType is the last value in the parcel and the constructor's final read, so
                // fields added later must go into both places at the same point.
                parcel.writeInt(itemType)
            }

            override fun describeContents(): Int {
                return 0
            }

            // Entry point for rebuilding CommentItem, and also for arrays of them through
            // newArray, which returns null-filled slots for the framework to fill.
            companion object CREATOR : Parcelable.Creator<CommentItem> {
                override fun createFromParcel(parcel: Parcel): CommentItem {
                    return CommentItem(parcel)
                }

                override fun newArray(size: Int): Array<CommentItem?> {
                    return arrayOfNulls(size)
                }
            }

        }

    }

    /**
     * Picture attachment shared by comments and replies; its size in pixels or other units is not
     * fixed by this code.
     */
    data class Image(
        val width: Int,
        val height: Int,
        val image_url: String
    ) :Parcelable{
        /**
         * Reads width, height, then the URL. A null URL in the parcel throws here because of !!.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        ) {
        }

        /**
         * Three values in a fixed order. Image has no presence flag of its own; callers write one
         * before the list when it is nullable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(width)
            parcel.writeInt(height)
            parcel.writeString(image_url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(parcel)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Action rights attached to each comment and reply, parceled as four 0/1 ints.
     */
    data class Permission(
        val can_delete: Boolean,
        val can_reply: Boolean,
        val can_report: Boolean,
        val can_manage: Boolean
    ) :Parcelable{
        /**
         * Reads delete, reply, report, manage in that order; any non-zero int counts as true.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * Must keep the same four-field order as the constructor, or the rights would swap between
         * actions.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (can_delete) 1 else 0)
            parcel.writeInt(if (can_reply) 1 else 0)
            parcel.writeInt(if (can_report) 1 else 0)
            parcel.writeInt(if (can_manage) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Used inline by CommentItem and Reply, which call createFromParcel directly at their
         * Permission position.
         */
        companion object CREATOR : Parcelable.Creator<Permission> {
            override fun createFromParcel(parcel: Parcel): Permission {
                return Permission(parcel)
            }

            override fun newArray(size: Int): Array<Permission?> {
                return arrayOfNulls(size)
            }
        }

    }
}
