/*
 * Models a link-jump settings response (a result code, an optional list of per-link rules and a
 * message) that Gson fills from JSON keys and that Android passes between components as a
 * Parcelable. Each class writes its fields to a Parcel in a fixed order and reads them back in the
 * same order through its Parcel constructor. The outer object hands off to LinkSettingInfo, which
 * hands off to JumpLinkInfo, which hands off to ReplaceOrAddLinkInfo and IgnoreLinkInfo, so one
 * writeToParcel call writes the whole tree. If a reader and its writer fall out of step, every
 * later field is read from the wrong position.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Link jump settings
 */
data class LinkJumpSettingInfo(
    @SerializedName("code") val code:Int,
    @SerializedName("data") val linkSettingInfo:LinkSettingInfo?,
    @SerializedName("msg") val msg:String = ""
):Parcelable  {

    /**
     * Values for JumpLinkInfo.openMode; its constructor default is OPEN_MODE_BROWSER (2).
     */
    companion object {
        const val OPEN_MODE_APP = 1
        const val OPEN_MODE_BROWSER = 2
        const val OPEN_MODE_SHOP_OR_BROWSER = 3

        /**
         * JvmField makes CREATOR a static Java field, which the Android Parcelable machinery needs
         * in order to find it by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkJumpSettingInfo> {
            override fun createFromParcel(parcel: Parcel): LinkJumpSettingInfo {
                return LinkJumpSettingInfo(parcel)
            }

            override fun newArray(size: Int): Array<LinkJumpSettingInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads code, then a presence flag, then the nested settings only when the flag is non-zero,
     * then msg, mirroring writeToParcel. The !! holds for parcels written by this class, since msg
     * is a non-null String and is always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            LinkSettingInfo(parcel)
        },
        parcel.readString()!!
    ) {
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        // The flag tells the reader whether any nested bytes follow: 0 means null and nothing else
        // is written.
        if(linkSettingInfo == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            // The nested object is written inline, with no class name, so the reader must call
            // LinkSettingInfo(parcel) directly rather than go through a generic readParcelable.
            linkSettingInfo.writeToParcel(dest, flags)
        }
        dest.writeString(msg)
    }

    data class LinkSettingInfo(
        @SerializedName("list") val list:List<JumpLinkInfo>?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LinkSettingInfo> {
                override fun createFromParcel(parcel: Parcel): LinkSettingInfo {
                    return LinkSettingInfo(parcel)
                }

                override fun newArray(size: Int): Array<LinkSettingInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads a presence flag, then a count, then that many JumpLinkInfo records. A null list
         * reads as a single 0. An empty list reads as 1, 0 and comes back as an empty list, so
         * null and empty stay distinct.
         */
        constructor(parcel: Parcel) : this(
            parcel.run {
                if(readInt() == 0) null else {
                    mutableListOf<JumpLinkInfo>().apply {
                        repeat(readInt()) {
                            add(JumpLinkInfo(parcel))
                        }
                    }
                }
            }
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // For a two-item list this writes 1, 2, then each item's fields in turn, the same
                // framing the constructor expects.
                if(list == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(list.size)
                    list.forEach { info ->
                        info.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    /**
     * One rule for a jump link. version_tag is stored as isOpenByNative, and openMode takes one of
     * the OPEN_MODE_ values.
     */
    data class JumpLinkInfo(
        @SerializedName("display_title") val displayTitle:String?,
        /**
         * open_mode
         * 1: Open in the app
         * 2: Launch the browser
         * 3: Open in the shop or the browser
         */
        @SerializedName("open_mode") val openMode:Int = OPEN_MODE_BROWSER,
        /**
         *  Regular URL format for jump links
         */
        @SerializedName("url_format") val urlFormat:String?,
        /**
         * Link format
         */
        @SerializedName("link_analysis") val linkAnalysis:Int = 0,
        /**
         * Native Pages URL
         */
        @SerializedName("native_view") val nativeUrl:String?,
        @SerializedName("version_tag") val isOpenByNative:Boolean = false,
        /**
         * A URL that needs to be replaced or added after jumping
         */
        @SerializedName("param_list") val replaceOrAddLinkList: List<ReplaceOrAddLinkInfo>?,
        /**
         * A collection of URLs that ignore other information
         */
        @SerializedName("ignored_list") val ignoredLinkList: List<IgnoreLinkInfo>?
    ):Parcelable{

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JumpLinkInfo> {
                override fun createFromParcel(parcel: Parcel): JumpLinkInfo {
                    return JumpLinkInfo(parcel)
                }

                override fun newArray(size: Int): Array<JumpLinkInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here (title, mode, format, analysis, native URL, flag, then both lists)
         * is the read order of the Parcel constructor below. Adding a field means changing both at
         * the same position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(displayTitle)
                writeInt(openMode)
                writeString(urlFormat)
                writeInt(linkAnalysis)
                writeString(nativeUrl)
                // A Parcel has no plain boolean write here, so the Boolean goes out as 1 or 0. The
                // reader treats any non-zero value as true.
                writeInt(if(isOpenByNative) 1 else 0)

                // Each list uses the same flag-count-items framing as LinkSettingInfo.list. Each
                // element writes its own fields inline, after the count.
                if(replaceOrAddLinkList == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(replaceOrAddLinkList.size)
                    replaceOrAddLinkList.forEach { info ->
                        info.writeToParcel(this, flags)
                    }
                }

                if(ignoredLinkList == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(ignoredLinkList.size)
                    ignoredLinkList.forEach { info ->
                        info.writeToParcel(this, flags)
                    }
                }
            }
        }

        /**
         * The argument order must match the primary constructor and writeToParcel exactly. For
         * example, swapping two readString calls would silently put urlFormat into displayTitle.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.run {
                // The replace-or-add list is read completely before the ignored list, because
                // writeToParcel writes it first.
                if(readInt() == 0) null else {
                    mutableListOf<ReplaceOrAddLinkInfo>().apply {
                        repeat(readInt()) {
                            add(ReplaceOrAddLinkInfo(parcel))
                        }
                    }
                }
            },
            parcel.run {
                if(readInt() == 0) null else {
                    mutableListOf<IgnoreLinkInfo>().apply {
                        repeat(readInt()) {
                            add(IgnoreLinkInfo(parcel))
                        }
                    }
                }
            }
        ) {

        }
    }

    /**
     * A URL that needs to be replaced or added after jumping
     */
    data class ReplaceOrAddLinkInfo(
        /**
         * Whether the URL is replaced or added
         */
        @SerializedName("url_type") val urlType:Int = 0,
        /**
         * The link to be replaced
         */
        @SerializedName("original_link") val originalLink:String?,
        /**
         * The new link
         */
        @SerializedName("new_link") val newLink:String?
    ):Parcelable {

        /**
         * Values for urlType that select whether originalLink is replaced by newLink or whether
         * newLink is added.
         */
        companion object {
            /**
             * Replace the URL type
             */
            const val REPLACE_LINK_TYPE = 1
            /**
             * Add the URL type
             */
            const val ADD_LINK_TYPE = 2

            @JvmField
            val CREATOR = object : Parcelable.Creator<ReplaceOrAddLinkInfo> {
                override fun createFromParcel(parcel: Parcel): ReplaceOrAddLinkInfo {
                    return ReplaceOrAddLinkInfo(parcel)
                }

                override fun newArray(size: Int): Array<ReplaceOrAddLinkInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads urlType, originalLink and newLink in the order writeToParcel writes them. The
         * strings may come back null, matching their nullable types.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(urlType)
                writeString(originalLink)
                writeString(newLink)
            }
        }
    }

    /**
     * A URL to ignore
     */
    data class IgnoreLinkInfo(
        @SerializedName("ignored_type") val ignoredType:Int = 0,
        /**
         * The URL to ignore
         */
        @SerializedName("ignored_link") val ignoredLink:String?
    ):Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<IgnoreLinkInfo> {
                override fun createFromParcel(parcel: Parcel): IgnoreLinkInfo {
                    return IgnoreLinkInfo(parcel)
                }

                override fun newArray(size: Int): Array<IgnoreLinkInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads ignoredType and then ignoredLink, the same order as writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()) {

        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes two fields with no framing of their own. The surrounding count in JumpLinkInfo
         * tells the reader how many of these records follow.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(ignoredType)
                writeString(ignoredLink)
            }
        }
    }
}
