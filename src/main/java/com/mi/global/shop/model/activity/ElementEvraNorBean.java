/*
 * Gson-mapped model of one activity: its id, type, start and end times, and the list of child
 * products shown in it. Each Children entry carries links, images, name, description, string
 * prices, a follow flag, goods ids, and lists of tags, energy data, marketing tags and categories.
 * Tag holds a type, a name and a detail. The lists start as empty ArrayLists, so they stay
 * non-null when the JSON omits them and the default constructor runs.
 */
package com.mi.global.shop.model.activity;

import com.mi.global.shop.model.home.CategoryInfo;
import com.mi.global.shop.model.label.EnergyInfo;
import com.mi.global.shop.model.label.marketing.MarketingTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ElementEvraNorBean implements Serializable {
    @SerializedName("act_id")
    public int act_id;
    @SerializedName("start_time")
    public long start_time;
    @SerializedName("end_time")
    public long end_time;
    @SerializedName("act_type")
    public int act_type;
    /**
     * Filled from the JSON children array; toString prints it through each Children.toString.
     */
    @SerializedName("children")
    public List<Children> children = new ArrayList<>();

    @Override
    public String toString() {
        // Single-line dump of the activity fields, with children rendered through their own
        // toString.
        return "ElementEvraNorBean{" +
                "act_id=" + act_id +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", act_type=" + act_type +
                ", children=" + children +
                '}';
    }

    /**
     * One product inside an activity; start_time, end_time, act_id and tab_position have no
     * SerializedName, so they are not mapped from the children JSON like the rest.
     */
    public static class Children {
        public long start_time;
        public long end_time;
        public int act_id;
        @SerializedName("child_id")
        public int child_id;
        @SerializedName("buy_url")
        public String buy_url;
        @SerializedName("pre_img_url")
        public String pre_img_url;
        @SerializedName("img_url")
        public String img_url;
        @SerializedName("name")
        public String name;
        @SerializedName("desc")
        public String desc;
        @SerializedName("tags")
        public List<Tag> tags = new ArrayList<>();
        /**
         * The JSON key gift_url maps to the camel-case field giftUrl, while the other keys keep
         * their JSON spelling.
         */
        @SerializedName("gift_url")
        public String giftUrl;
        /**
         * Prices stay strings as sent; nothing here parses or formats them.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("disct_price")
        public String disct_price;
        /**
         * A plain boolean, so it reads false when the key is absent.
         */
        @SerializedName("is_follow")
        public boolean is_follow;
        /**
         * goods_ids arrives as one string, not a list.
         */
        @SerializedName("goods_ids")
        public String goods_ids;
        @SerializedName("energy")
        public List<EnergyInfo> energy = new ArrayList<>();
        @SerializedName("marketing_tags")
        public List<MarketingTag> marketing_tags = new ArrayList<>();
        @SerializedName("categories")
        public List<CategoryInfo> categories = new ArrayList<>();

        public int tab_position;

        @Override
        public String toString() {
            // Prints most fields but leaves out categories and tab_position, and wraps energy and
            // marketing_tags in quotes like strings.
            return "Children{" +
                    "start_time=" + start_time +
                    ", end_time=" + end_time +
                    ", act_id=" + act_id +
                    ", child_id=" + child_id +
                    ", buy_url='" + buy_url + '\'' +
                    ", pre_img_url='" + pre_img_url + '\'' +
                    ", img_url='" + img_url + '\'' +
                    ", name='" + name + '\'' +
                    ", desc='" + desc + '\'' +
                    ", tags=" + tags +
                    ", price='" + price + '\'' +
                    ", disct_price='" + disct_price + '\'' +
                    ", is_follow=" + is_follow +
                    ", goods_ids='" + goods_ids + '\'' +
                    ", giftUrl='" + giftUrl + '\'' +
                    ", energy='" + energy + '\'' +
                    ", marketing_tags'" + marketing_tags + '\'' +
                    '}';
        }
    }

    public static class Tag {
        @SerializedName("type")
        public int type;
        @SerializedName("name")
        public String name;
        @SerializedName("detail")
        public String detail;

        @Override
        public String toString() {
            // Prints type, name and detail on one line.
            return "Tag{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    ", detail='" + detail + '\'' +
                    '}';
        }
    }
}
