/*
 * Category entry that can be read from JSON and passed between Android components as a Parcel.
 * writeToParcel writes cat_id, parent_id and title, and the Parcel constructor reads them back in
 * that order; description is not written, so it is null after a round trip.
 */
package com.mi.global.shop.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategoryInfo implements Parcelable {
    @SerializedName("cat_id")
    public  int    cat_id;
    @SerializedName("description")
    public  String description;
    @SerializedName("parent_id")
    public  int    parent_id;
    @SerializedName("title")
    public  String title;


    /**
     * Must read int, int, string in the order writeToParcel writes them; swapping either side
     * misreads every later field.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cat_id);
        dest.writeInt(parent_id);
        dest.writeString(title);
    }


    public CategoryInfo() {

    }
}
