/*
 * Holds an app configuration response, made of a status code, an optional Data payload and a
 * message, and makes the whole object tree Parcelable so it can be passed through an Android
 * Parcel. Each class writes its fields in a fixed order in writeToParcel and reads them back in
 * exactly the same order in its Parcel constructor. Each class's CREATOR companion only wraps that
 * constructor. Nested objects are written inline through the child's own writeToParcel and read
 * through the child's CREATOR, so a parent's layout contains each child's layout in sequence.
 * Reordering, adding or removing a field on one side without the other shifts every later read.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * Top-level response wrapper; data is the only nullable field, so it is the only one guarded by a
 * presence flag.
 */
data class AppConfigModel(
    val code: Int,
    val `data`: Data?,
    val msg: String
) : Parcelable {
    /**
     * Reads code, then the presence flag, then Data only when the flag is nonzero, then msg,
     * matching writeToParcel. The !! on msg throws if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Data is smart-cast to non-null here and writes its fields directly after the flag
            // with no header of its own, so the reader must consume the flag before calling
            // Data.CREATOR.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(msg)
    }

    /**
     * Returning 0 declares that no file descriptors are in the parceled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The configuration payload. The first eleven fields are non-nullable and written without
     * flags; version and everything after it are nullable.
     */
    data class Data(
        val token: String,
        val allow_url: List<String>,
        val dynamic_domain: DynamicDomain,
        val gate_way: String,
        val mi_coin_open: Boolean,
        val policy_url: String,
        val pop_activity: PopActivity,
        val private_policy: String,
        val share_image: String,
        val share_save: Boolean,
        val start_page: StartPage,
        val version: Version?,
        val domain: List<String>?,
        val feed_back_image: String?,
        val sdk_switch: List<ShopSdkVersion>?,
        val photo_contest_switch: Boolean?,
        val app_entrance_config: ShopSwitchModel.ShopSwitchInfo?,
        val photo_front_page: ImageryAwardsInfo?,
        val photo_pop_run: ImageryAwardsSwitchInfo?
    ) : Parcelable {
        /**
         * Reads must mirror writeToParcel field by field. allow_url is non-nullable, so
         * writeStringList always writes a real length and the cast only narrows
         * createStringArrayList's nullable result. Nested DynamicDomain, PopActivity and StartPage
         * records are read inline by their CREATORs.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList() as List<String>,
            DynamicDomain.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            PopActivity.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            StartPage.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Version.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList() as List<String>?,
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // The element count is read only after a flag of 1. For example, two entries are
                // stored as ints 1 and 2, followed by two ShopSdkVersion records of one long and
                // one int each.
                val size = parcel.readInt()
                val list = ArrayList<ShopSdkVersion>(size)
                for (i in 0 until size) {
                    list.add(ShopSdkVersion.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ShopSwitchModel.ShopSwitchInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ImageryAwardsInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ImageryAwardsSwitchInfo.CREATOR.createFromParcel(parcel)
        )

        /**
         * The write order here defines the Parcel layout that the Parcel constructor above must
         * read back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(token)
            parcel.writeStringList(allow_url)
            dynamic_domain.writeToParcel(parcel, flags)
            parcel.writeString(gate_way)
            // A Boolean is stored as an int, 1 for true and 0 for false, and is read back with
            // readInt() != 0.
            parcel.writeInt(if (mi_coin_open) 1 else 0)
            parcel.writeString(policy_url)
            pop_activity.writeToParcel(parcel, flags)
            parcel.writeString(private_policy)
            parcel.writeString(share_image)
            parcel.writeInt(if (share_save) 1 else 0)
            start_page.writeToParcel(parcel, flags)
            // version is the first nullable object in the layout, so from here on each nullable
            // non-string field gets its own presence flag.
            if (version == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                version.writeToParcel(parcel, flags)
            }
            // No extra flag is needed because writeStringList records a null list itself, and
            // createStringArrayList returns null for it.
            parcel.writeStringList(domain)
            // writeString encodes null natively, and the nullable readString in the constructor
            // accepts it, so nullable strings need no presence flag.
            parcel.writeString(feed_back_image)
            if (sdk_switch == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes before the items so the reader knows how many ShopSdkVersion
                // records to read and can presize its ArrayList.
                parcel.writeInt(sdk_switch.size)
                for (item in sdk_switch) {
                    item.writeToParcel(parcel, flags)
                }
            }
            if (photo_contest_switch == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (photo_contest_switch) 1 else 0)
            }
            if (app_entrance_config == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                app_entrance_config.writeToParcel(parcel, flags)
            }
            if (photo_front_page == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                photo_front_page.writeToParcel(parcel, flags)
            }
            if (photo_pop_run == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                photo_pop_run.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion object named CREATOR appears to Android as the static CREATOR field that
         * Parcelable requires, which is how the framework finds this factory.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            /**
             * Returns an array of the requested size filled with nulls, as Parcelable.Creator
             * expects for typed arrays.
             */
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * All seven fields are non-nullable. The layout is five strings, one int
         * (dynamic_start_time), then a last string, and the constructor reads them in that order
         * with !! on each string.
         */
        data class DynamicDomain(
            val dynamic_cookie_domain: String,
            val dynamic_domain: String,
            val dynamic_hd_domain: String,
            val dynamic_net_real_time_domain: String,
            val dynamic_sid: String,
            val dynamic_start_time: Int,
            val dynamic_statistics_domain: String
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dynamic_cookie_domain)
                parcel.writeString(dynamic_domain)
                parcel.writeString(dynamic_hd_domain)
                parcel.writeString(dynamic_net_real_time_domain)
                parcel.writeString(dynamic_sid)
                parcel.writeInt(dynamic_start_time)
                parcel.writeString(dynamic_statistics_domain)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DynamicDomain> {
                override fun createFromParcel(parcel: Parcel): DynamicDomain {
                    return DynamicDomain(parcel)
                }

                override fun newArray(size: Int): Array<DynamicDomain?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Strings and ints alternate in this layout, and open is stored as an int. Swapping the
         * order of two neighboring fields of different types would corrupt every later read.
         */
        data class PopActivity(
            val end_time: Int,
            val md5: String,
            val open: Boolean,
            val pic_height_pix: Int,
            val pic_link: String,
            val pic_width_pix: Int,
            val start_time: Int,
            val url_link: String
        ) : Parcelable {
            /**
             * The read order is end_time, md5, open, pic_height_pix, pic_link, pic_width_pix,
             * start_time and url_link, matching writeToParcel one for one.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(end_time)
                parcel.writeString(md5)
                parcel.writeInt(if (open) 1 else 0)
                parcel.writeInt(pic_height_pix)
                parcel.writeString(pic_link)
                parcel.writeInt(pic_width_pix)
                parcel.writeInt(start_time)
                parcel.writeString(url_link)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PopActivity> {
                override fun createFromParcel(parcel: Parcel): PopActivity {
                    return PopActivity(parcel)
                }

                override fun newArray(size: Int): Array<PopActivity?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * localImgFile is a mutable field defaulting to null. title and original_link are nullable
         * strings; original_link also defaults to null.
         */
        data class StartPage(
            val dead_time: Int,
            val duration_type: Int,
            val from_time: Int,
            val full_gif: String,
            val full_img: String,
            val gif: String,
            val gif_2: String,
            val img: String,
            val img_2: String,
            val url: String,
            var localImgFile: File? = null,
            val title: String?,
            val original_link: String? = null
        ) : Parcelable {
            /**
             * localImgFile is read with readSerializable and cast back to File?, which works
             * because java.io.File is Serializable. A null written by writeSerializable comes back
             * as null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as File?,
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(dead_time)
                parcel.writeInt(duration_type)
                parcel.writeInt(from_time)
                parcel.writeString(full_gif)
                parcel.writeString(full_img)
                parcel.writeString(gif)
                parcel.writeString(gif_2)
                parcel.writeString(img)
                parcel.writeString(img_2)
                parcel.writeString(url)
                // The File is stored through Java serialization, so the local image path survives
                // the trip through the Parcel along with the other fields.
                parcel.writeSerializable(localImgFile)
                parcel.writeString(title)
                parcel.writeString(original_link)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<StartPage> {
                override fun createFromParcel(parcel: Parcel): StartPage {
                    return StartPage(parcel)
                }

                override fun newArray(size: Int): Array<StartPage?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * content_notes is the only nullable field and relies on writeStringList's own null
         * handling. The other nine fields must be non-null, or the !! reads throw.
         */
        data class Version(
            val content_notes: List<String>?,
            val force_update: Boolean,
            val google_url: String,
            val md5: String,
            val patch_url: String,
            val title: String,
            val url: String,
            val version: String,
            val version_code: Int,
            val version_to_update: String
        ) : Parcelable {
            /**
             * createStringArrayList comes first because content_notes is the first field written,
             * and it returns null when a null list was stored.
             */
            constructor(parcel: Parcel) : this(
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(content_notes)
                parcel.writeInt(if (force_update) 1 else 0)
                parcel.writeString(google_url)
                parcel.writeString(md5)
                parcel.writeString(patch_url)
                parcel.writeString(title)
                parcel.writeString(url)
                parcel.writeString(version)
                // version_code is written between version and version_to_update, so the
                // constructor reads it as an int at that same position.
                parcel.writeInt(version_code)
                parcel.writeString(version_to_update)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Version> {
                override fun createFromParcel(parcel: Parcel): Version {
                    return Version(parcel)
                }

                override fun newArray(size: Int): Array<Version?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * @param version_code 版本code值
         * @param is_use 是否采用该套sdk进行加载
         */
        data class ShopSdkVersion(
            val version_code: Long,
            val is_use: Boolean
        ) : Parcelable {
            /**
             * version_code is read as a long and is_use from an int, so each record takes one long
             * plus one int in the enclosing sdk_switch list.
             */
            constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(version_code)
                parcel.writeInt(if (is_use) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ShopSdkVersion> {
                override fun createFromParcel(parcel: Parcel): ShopSdkVersion {
                    return ShopSdkVersion(parcel)
                }

                override fun newArray(size: Int): Array<ShopSdkVersion?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * title and url are nullable strings handled natively by writeString, while the two Long
         * timestamps are non-nullable and need no flag.
         */
        data class ImageryAwardsInfo(
            val title: String?,
            val url: String?,
            val publish_time: Long,
            val expiry_date: Long
        ) : Parcelable {
            /**
             * Reads two strings and then two longs, matching writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(url)
                parcel.writeLong(publish_time)
                parcel.writeLong(expiry_date)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ImageryAwardsInfo> {
                override fun createFromParcel(parcel: Parcel): ImageryAwardsInfo {
                    return ImageryAwardsInfo(parcel)
                }

                override fun newArray(size: Int): Array<ImageryAwardsInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Mixes non-nullable ints, nullable strings and nullable Longs. Only the Longs need
         * presence flags, because writeLong has no way to express null.
         */
        data class ImageryAwardsSwitchInfo(
            val id: Int,
            val display_title: String?,
            val topic_id: Int,
            val switch_status: Int,
            val start_time: Long?,
            val end_time: Long?,
            val learn_text: String?,
            val website_icon: String?,
            val website_url: String?,
            val filter_uuid: String?
        ) : Parcelable {
            /**
             * The layout is id, display_title, topic_id and switch_status, then a flag with an
             * optional long for each timestamp, then four nullable strings.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(display_title)
                parcel.writeInt(topic_id)
                parcel.writeInt(switch_status)
                // start_time and end_time are smart-cast to Long inside the else branches, so
                // writeLong receives a non-null value.
                if (start_time == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(start_time)
                }
                if (end_time == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(end_time)
                }
                // The remaining four strings are written in the same order the constructor reads
                // them: learn_text, website_icon, website_url and filter_uuid.
                parcel.writeString(learn_text)
                parcel.writeString(website_icon)
                parcel.writeString(website_url)
                parcel.writeString(filter_uuid)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ImageryAwardsSwitchInfo> {
                override fun createFromParcel(parcel: Parcel): ImageryAwardsSwitchInfo {
                    return ImageryAwardsSwitchInfo(parcel)
                }

                override fun newArray(size: Int): Array<ImageryAwardsSwitchInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * This is the entry point for rebuilding the whole configuration tree from a Parcel. It reads
     * AppConfigModel first, and that read cascades into Data and its nested records.
     */
    companion object CREATOR : Parcelable.Creator<AppConfigModel> {
        override fun createFromParcel(parcel: Parcel): AppConfigModel {
            return AppConfigModel(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to populate.
         */
        override fun newArray(size: Int): Array<AppConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
