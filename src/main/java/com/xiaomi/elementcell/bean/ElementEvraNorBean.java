/*
 * Turns protobuf bytes into a plain object tree: an activity record that holds a list of Children,
 * and each Children holds its own lists of Tag, EnergyInfo, MarketingTag, CategoryInfo and
 * EnergyBundle entries. Each type's byte[] decode wraps the bytes in an okio Buffer and a
 * ProtoReader, then hands off to its ProtoReader decode. That method reads tags in a loop until
 * nextTag returns -1. Nested messages are read by calling the child type's decode on the same
 * reader, so beginMessage and endMessage tokens pair up in nesting order. The public fields also
 * carry Gson @SerializedName keys, so Gson maps them to and from JSON under those names.
 */
package com.xiaomi.elementcell.bean;

import java.io.IOException;

import okio.Buffer;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity-level record holding ids, time bounds and the children list. All fields are public and
 * mutable. A new instance has zeros and an empty, non-null children list.
 */
public class ElementEvraNorBean implements Serializable {

    /**
     * Tags 1 to 4 of the message fill act_id, start_time, end_time and act_type in that order. A
     * tag missing from the bytes leaves its field at 0.
     */
    @SerializedName("act_id")
    public int act_id;
    @SerializedName("start_time")
    public long start_time;
    @SerializedName("end_time")
    public long end_time;
    @SerializedName("act_type")
    public int act_type;
    @SerializedName("children")
    public List<Children> children = new ArrayList<>();



    /**
     * Copies the whole array into a new Buffer and parses it as one top-level message. Errors from
     * the reader propagate as IOException.
     */
    public static ElementEvraNorBean decode(byte[] data) throws IOException {
        return decode(new ProtoReader(new Buffer().write(data)));
    }

    @Override public String toString() {
        return "ElementEvraNorBean{" +
            "act_id=" + act_id +
            ", start_time=" + start_time +
            ", end_time=" + end_time +
            ", act_type=" + act_type +
            ", children=" + children +
            '}';
    }

    /**
     * Reads one message. beginMessage returns a token that endMessage later checks, and between
     * the two calls every field is dispatched by tag number. Scalar tags overwrite, so if tag 1
     * appears twice the second value wins. Tag 5 appends, so three tag-5 entries give three
     * children in wire order. Unknown tags are skipped, so extra fields in the message do not stop
     * parsing.
     */
    public static ElementEvraNorBean decode(ProtoReader reader) throws IOException {
        ElementEvraNorBean result = new ElementEvraNorBean();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1:
                    result.act_id = ProtoAdapter.INT32.decode(reader).intValue();
                    break;
                case 2:
                    // start_time and end_time are long and are read as INT64, so a wire value
                    // beyond the int range keeps the full long width.
                    result.start_time = ProtoAdapter.INT64.decode(reader).longValue();
                    break;
                case 3:
                    result.end_time = ProtoAdapter.INT64.decode(reader).longValue();
                    break;
                case 4:
                    result.act_type = ProtoAdapter.INT32.decode(reader).intValue();
                    break;
                case 5:
                    // Children.decode runs on the same reader and consumes only the nested
                    // message, after which this loop resumes with the next tag of the outer
                    // message.
                    result.children.add(Children.decode(reader));
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
        // Must run after the loop, using the token from beginMessage. It closes this message so
        // that an enclosing decode sharing the reader can continue.
        reader.endMessage(token);
        return result;
    }
    /**
     * One item of the activity list: URLs, text, price strings, a follow flag and several nested
     * lists, each starting empty.
     */
    public static class Children {
        @SerializedName("child_id")
        public long child_id;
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
        @SerializedName("price")
        public String price;
        public List<EnergyBundle> bundle_compliance_label = new ArrayList<>();
        @SerializedName("disct_price")
        public String disct_price;
        @SerializedName("is_follow")

        public boolean is_follow;
        @SerializedName("goods_ids")
        public String goods_ids;
        @SerializedName("gift_url")
        public String giftUrl;


        /**
         * Parses the bytes as a standalone Children message rather than as part of an outer
         * message.
         */
        public static Children decode(byte[] data) throws IOException {
            return decode(new ProtoReader(new Buffer().write(data)));
        }
        /**
         * decode never sets tab_position, act_id, start_time or end_time, so they stay 0 after
         * parsing. Only direct assignment gives them values.
         */
        public int tab_position;
        public int act_id;
        public long start_time;
        public long end_time;

        @SerializedName("energy")
        public List<EnergyInfo> energy = new ArrayList<>();

        @SerializedName("marketing_tags")
        public List<MarketingTag> marketing_tags = new ArrayList<>();


        @SerializedName("categories")
        public List<CategoryInfo> categories = new ArrayList<>();

        /**
         * Prints a subset of the fields; categories, bundle_compliance_label and tab_position are
         * not included.
         */
        @Override public String toString() {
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


        /**
         * Uses the same tag loop as the outer decode. Tags 1 to 15 map in order to the fields and
         * tag 22 appends an EnergyBundle. Tags 16 to 21, and any other number, are skipped. For
         * example, a message with tags 1, 7, 7, 22 sets child_id, adds two Tag entries and one
         * bundle label, and leaves every string null.
         */
        public static Children decode(ProtoReader reader) throws IOException {
            Children result = new Children();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // child_id is long and is read as INT64, so the full long width is kept.
                        result.child_id = ProtoAdapter.INT64.decode(reader).longValue();
                        break;
                    case 2:
                        result.buy_url = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        result.pre_img_url = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        result.img_url = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        result.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        result.desc = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:
                        result.tags.add(Tag.decode(reader));
                        break;
                    case 8:
                        result.price = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:
                        result.disct_price = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 10:
                         // BOOL decodes to a Boolean that is unboxed into the primitive field.
                         // When tag 10 is absent, is_follow stays false.
                         result.is_follow = ProtoAdapter.BOOL.decode(reader);
                      break;
                    case 11:
                        result.goods_ids = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 12:
                        result.giftUrl = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 13:
                        result.energy.add(EnergyInfo.decode(reader));
                        break;
                    case 14:
                        result.marketing_tags.add(MarketingTag.decode(reader));
                        break;
                    case 15:
                        result.categories.add(CategoryInfo.decode(reader));
                        break;
                    case 22:
                        result.bundle_compliance_label.add(EnergyBundle.decode(reader));
                        break;
                    default:
                        reader.skip();
                        break;
                }
            }
            reader.endMessage(token);
            return result;
        }
    }


    /**
     * Small label record with a numeric type and two strings.
     */
    public static class Tag {
        @SerializedName("type")
        public int  type;
        @SerializedName("name")
        public String  name;
        @SerializedName("detail")
        public String  detail;

        public static Tag decode(byte[] data) throws IOException {
            return decode(new ProtoReader(new Buffer().write(data)));
        }

        @Override public String toString() {
            return "Tag{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", detail='" + detail + '\'' +
                '}';
        }

        /**
         * Tags 1 to 3 fill type, name and detail, and other tags are skipped. Absent tags leave 0
         * or null.
         */
        public static Tag decode(ProtoReader reader) throws IOException {
            Tag result = new Tag();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // The Integer returned by INT32 is auto-unboxed into the int field.
                        result.type = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 2:
                        result.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        result.detail = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        reader.skip();
                        break;
                }
            }
            reader.endMessage(token);
            return result;
        }
    }
}
