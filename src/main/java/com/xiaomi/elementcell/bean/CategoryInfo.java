/*
 * Category model filled in three ways: by Gson through the SerializedName keys, by protobuf
 * decode, or from a Parcel. Parcel and proto both carry cat_id, parent_id and title, while
 * description is set only by Gson or by direct field access.
 */
package com.xiaomi.elementcell.bean;

import java.io.IOException;

import android.os.Parcel;
import okio.Buffer;
import android.os.Parcelable;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import com.google.gson.annotations.SerializedName;

public class CategoryInfo implements Parcelable {
    @SerializedName("cat_id")
    public int cat_id;
    @SerializedName("parent_id")
    public int parent_id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;

    public CategoryInfo() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them (two ints, then a string); changing
     * one order without the other shifts the values into the wrong fields.
     */
    public CategoryInfo(Parcel in) {
        cat_id = in.readInt();
        parent_id = in.readInt();
        title = in.readString();
    }

    public static final Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel in) {
            return new CategoryInfo(in);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };

    /**
     * Proto tags differ from the parcel order: tag 1 is cat_id, tag 2 is title and tag 3 is
     * parent_id. Other tags are skipped, and absent ones keep their defaults of 0 or null.
     */
    public static CategoryInfo decode(ProtoReader reader) throws IOException {
        CategoryInfo itemCategory = new CategoryInfo();
        long token = reader.beginMessage();
        for (; ; ) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                case 1: {
                    itemCategory.cat_id = ProtoAdapter.INT32.decode(reader);
                    break;
                }
                case 2: {
                    itemCategory.title = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 3: {
                    itemCategory.parent_id = ProtoAdapter.INT32.decode(reader);
                    break;
                }
                default: {
                    reader.skip();
                }
            }
        }
        reader.endMessage(token);
        return itemCategory;
    }

    public static CategoryInfo decode(byte[] data) throws IOException {
        return decode(new ProtoReader(new Buffer().write(data)));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * description is not written, so a category passed through a Parcel comes back with a null
     * description.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cat_id);
        dest.writeInt(parent_id);
        dest.writeString(title);
    }
}
