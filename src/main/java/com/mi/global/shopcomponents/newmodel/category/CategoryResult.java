/*
 * Turns a category response into a three-level tree, either from protobuf bytes through Wire's
 * ProtoReader or from JSON through the Gson field names. The top-level decode reads the error
 * fields and passes each tag 3 sub-message to CategoryItem.decode. CategoryItem passes its tag 3
 * entries to Product.decode, and Product passes its tag 6 entries to ProductItem.decode, so all
 * levels share one reader whose nested begin and end calls must pair up. The three nested types
 * are also Parcelable, so a category subtree can be sent through a Parcel, and each write order is
 * mirrored by the matching Parcel constructor.
 */
package com.mi.global.shopcomponents.newmodel.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.mi.global.shop.model.BaseResult;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.ArrayList;

import okio.Buffer;

public class CategoryResult extends BaseResult {
    /**
     * Values meant for CategoryItem.type. No decode method sets type, so a decoded item keeps
     * CATEGORY_GROUP unless a caller overwrites it.
     */
    public final static String CATEGORY_IMG = "ad";
    public final static String CATEGORY_GROUP = "products";
    public final static String CATEGORY_PROMOTION = "promotion";
    @SerializedName("data")
    public ArrayList<CategoryItem> data = new ArrayList<>();


    /**
     * Wraps the bytes in an okio Buffer and parses them as one top-level message; malformed input
     * surfaces as the IOException.
     */
    public static CategoryResult decode(byte[] bytes) throws IOException {
        Buffer source = new Buffer().write(bytes);
        return decode(new ProtoReader(source));
    }

    public static CategoryResult decode(ProtoReader reader) throws IOException {
        CategoryResult output = new CategoryResult();
        // The token marks this message's boundary. nextTag returns -1 when the boundary is
        // reached, and endMessage must get the same token so the reader is restored for any
        // enclosing message.
        long token = reader.beginMessage();
        int tag;
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                // errno and errmsg are inherited from BaseResult, and a repeated scalar tag keeps
                // its last value. Tag 3 appends instead, so three tag 3 entries give a data list
                // of size three.
                case 1: output.errno = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2: output.errmsg = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3: output.data.add(CategoryItem.decode(reader));
                    break;
                default:
                    // Unknown tags, including 4, are consumed and discarded so the loop stays
                    // aligned with the stream.
                    reader.skip();
                    break;
            }
        }
        reader.endMessage(token);
        return output;
    }

    /**
     * One category entry that holds its sub-groups in childs; it is decoded from protobuf or
     * filled by Gson.
     */
    public static class CategoryItem implements Parcelable{

        @SerializedName("ot_module_id")
        public String moduleId;
        @SerializedName("childs")
        public ArrayList<Product> childs = new ArrayList<>();
        /**
         * Neither decode nor the Parcel code sets this field, so it keeps its default unless it is
         * set from outside.
         */
        public String type = CATEGORY_GROUP;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;

        public CategoryItem() {
        }

        public static CategoryItem decode(byte[] bytes) throws IOException {
            Buffer source = new Buffer().write(bytes);
            return decode(new ProtoReader(source));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flag) {
            // Writes id, name and then childs, and the Parcel constructor reads them back in
            // exactly this order. moduleId and type are not written, so after a round trip
            // moduleId is null and type is back at its default.
            parcel.writeString(id);
            parcel.writeString(name);
            parcel.writeList(childs);
        }

        public CategoryItem(Parcel in){
            id = in.readString();
            name = in.readString();
            childs = new ArrayList<>();
            // Product's class loader lets the Parcel resolve Product's CREATOR for each element
            // that writeList wrote.
            in.readList(childs, Product.class.getClassLoader());
        }

        public static CategoryItem decode(ProtoReader reader) throws IOException {
            CategoryItem output = new CategoryItem();
            long token = reader.beginMessage();
            int tag;
            // Same loop as the top level: scalars keep their last value, tag 3 appends a Product,
            // tag 5 sets moduleId, and other tags such as 4 are skipped.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: output.id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2: output.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3: output.childs.add(Product.decode(reader));
                        break;
                    case 5: output.moduleId = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        reader.skip();
                        break;
                }
            }
            reader.endMessage(token);
            return output;
        }

        public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
            @Override
            public CategoryItem createFromParcel(Parcel in) {
                return new CategoryItem(in);
            }

            @Override
            public CategoryItem[] newArray(int size) {
                return new CategoryItem[size];
            }
        };

        /**
         * A single product link inside a Product group.
         */
        public static class ProductItem implements Parcelable{
            @SerializedName("name")
            public String name;
            @SerializedName("link")
            public String link;
            @SerializedName("image")
            public String image;
            @SerializedName("goods_id")
            public String goodsId;
            @SerializedName("group_id")
            public String group_id;
            @SerializedName("product_id")
            public String product_id;
            @SerializedName("custom_name")
            public String custom_name;
            @SerializedName("highlight")
            public String highlight;
            public boolean isVirtual;//本地判断 是否是该虚拟的item

            public ProductItem() {
            }

            public static ProductItem decode(byte[] bytes) throws IOException {
                Buffer source = new Buffer().write(bytes);
                return decode(new ProtoReader(source));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flag) {
                // The Parcel order is group_id, product_id, name, link, image, custom_name,
                // highlight, and the Parcel constructor reads the same sequence. goodsId and
                // isVirtual are not written, so after a round trip they come back as null and
                // false.
                parcel.writeString(group_id);
                parcel.writeString(product_id);
                parcel.writeString(name);
                parcel.writeString(link);
                parcel.writeString(image);
                parcel.writeString(custom_name);
                parcel.writeString(highlight);

            }

            public ProductItem(Parcel in){
                group_id = in.readString();
                product_id = in.readString();
                name = in.readString();
                link = in.readString();
                image = in.readString();
                custom_name = in.readString();
                highlight = in.readString();
            }

            public static ProductItem decode(ProtoReader reader) throws IOException {
                ProductItem output = new ProductItem();
                long token = reader.beginMessage();
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    // Tags 1 to 7 follow the same field order as the Parcel, goodsId is at tag 8,
                    // and unknown tags are skipped.
                    switch (tag) {
                        case 1: output.group_id = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 2: output.product_id = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 3: output.name = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 4: output.link = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 5: output.image = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 6: output.custom_name = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 7: output.highlight = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 8: output.goodsId = ProtoAdapter.STRING.decode(reader);
                            break;
                        default:
                            reader.skip();
                            break;
                    }
                }
                reader.endMessage(token);
                return output;
            }
            public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
                @Override
                public ProductItem createFromParcel(Parcel in) {
                    return new ProductItem(in);
                }

                @Override
                public ProductItem[] newArray(int size) {
                    return new ProductItem[size];
                }
            };
        }

        /**
         * A group within a category that holds its product entries in list.
         */
        public static class Product implements Parcelable{
            @SerializedName("ot_module_id")
            public String moduleId;
            @SerializedName("list")
            public ArrayList<ProductItem> list = new ArrayList<>();
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("type")
            public String type;
            @SerializedName("image_url")
            public String image_url;
            @SerializedName("link")
            public String link;

            public Product() {
            }

            public static Product decode(byte[] bytes) throws IOException {
                Buffer source = new Buffer().write(bytes);
                return decode(new ProtoReader(source));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flag) {
                parcel.writeString(id);
                parcel.writeString(name);
                parcel.writeString(type);
                parcel.writeString(image_url);
                parcel.writeString(link);
                parcel.writeList(list);
            }

            public Product(Parcel in){
                id = in.readString();
                name = in.readString();
                type = in.readString();
                image_url = in.readString();
                link = in.readString();
                // Replaces the list from the field initializer before readList fills it;
                // ProductItem's class loader resolves its CREATOR.
                list = new ArrayList<>();
                in.readList(list, ProductItem.class.getClassLoader());
            }

            public static Product decode(ProtoReader reader) throws IOException {
                Product output = new Product();
                long token = reader.beginMessage();
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    // Tag 6 appends one ProductItem per occurrence, tag 7 sets moduleId, and other
                    // tags are skipped.
                    switch (tag) {
                        case 1: output.id = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 2: output.name = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 3: output.type = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 4: output.image_url = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 5: output.link = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 6: output.list.add(ProductItem.decode(reader));
                            break;
                        case 7: output.moduleId = ProtoAdapter.STRING.decode(reader);
                            break;
                        default:
                            reader.skip();
                            break;
                    }
                }
                reader.endMessage(token);
                return output;
            }

            public static final Creator<Product> CREATOR = new Creator<Product>() {
                @Override
                public Product createFromParcel(Parcel in) {
                    return new Product(in);
                }

                @Override
                public Product[] newArray(int size) {
                    return new Product[size];
                }
            };
        }
    }
}
