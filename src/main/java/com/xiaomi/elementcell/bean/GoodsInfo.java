/*
 * Models one product read from a protobuf message and keeps it as a Serializable bean. The static
 * decode methods fill a fresh instance field by field from a Wire ProtoReader. Nested messages go
 * to the decode methods of Tag, EnergyInfo, MarketingTag, CategoryInfo and EnergyBundle, and each
 * of those reads from the same reader. The byte-array overloads wrap the bytes in an okio Buffer
 * and start a reader over it, so the whole array is read as one message. The getters and setters
 * read and replace the fields directly, including the list fields.
 */
package com.xiaomi.elementcell.bean;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

public class GoodsInfo implements Serializable {
    private String spuId;
    private int productId;
    private String imgUrl;
    private String name;
    /**
     * autoInfo has accessors and a constructor parameter, but decode never assigns it, so a
     * decoded instance keeps 0 here.
     */
    private int autoInfo;
    /**
     * Prices are stored as double. decode reads them as protobuf doubles, while the constructor
     * and the setters take float and widen it. A price set that way carries float precision: 0.1f
     * is stored as about 0.10000000149.
     */
    private double salePrice;
    private String salePriceText;
    private boolean salePriceIsEQ;
    private double originPrice;
    private String originPriceText;
    private String salePriceSymbol;
    private boolean isOutOfStock;
    /**
     * Each list starts empty so decode can append repeated entries without a null check. The
     * constructor and the setters swap in the list object they are given, so a null passed there
     * becomes the field's value.
     */
    private List<Tag> tags = new ArrayList<>();
    private List<EnergyInfo> energy = new ArrayList<>();
    private List<EnergyBundle> bundle_compliance_label = new ArrayList<>();
    private List<MarketingTag> marketing_tags = new ArrayList<>();
    private List<CategoryInfo> categories = new ArrayList<>();
    /**
     * Filled from tag 19 as a protobuf int64.
     */
    private long itemID;

    /**
     * categories is not a parameter, so it keeps its initial empty list. The two float prices are
     * widened to double.
     */
    public GoodsInfo(String spuId, int productId, String imgUrl, String name, int autoInfo, float salePrice, String salePriceText, boolean salePriceIsEQ, float originPrice, String originPriceText, String salePriceSymbol, boolean isOutOfStock, List<Tag> tags, List<EnergyInfo> energy, List<EnergyBundle> bundleComplianceLabel, List<MarketingTag> marketingTags, long itemID) {
        this.spuId = spuId;
        this.productId = productId;
        this.imgUrl = imgUrl;
        this.name = name;
        this.autoInfo = autoInfo;
        this.salePrice = salePrice;
        this.salePriceText = salePriceText;
        this.salePriceIsEQ = salePriceIsEQ;
        this.originPrice = originPrice;
        this.originPriceText = originPriceText;
        this.salePriceSymbol = salePriceSymbol;
        this.isOutOfStock = isOutOfStock;
        this.tags = tags;
        this.energy = energy;
        bundle_compliance_label = bundleComplianceLabel;
        marketing_tags = marketingTags;
        this.itemID = itemID;
    }

    /**
     * decode uses this constructor, so strings start null, numbers 0, flags false and lists empty
     * until matching tags arrive.
     */
    public GoodsInfo() {
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getItemID() {
        return itemID;
    }

    public void setItemID(long itemID){
        this.itemID = itemID;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this object.
     */
    public List<MarketingTag> getMarketingTags() {
        return marketing_tags;
    }

    public void setMarketingTags(List<MarketingTag> marketingTags) {
        marketing_tags = marketingTags;
    }

    /**
     * The getter and setter names differ from the field name bundle_compliance_label. Both reach
     * the list that decode fills from tag 29.
     */
    public List<EnergyBundle> getEnergyBundleList() {
        return bundle_compliance_label;
    }

    public void setEnergyBundles(List<EnergyBundle> bundle) {
        bundle_compliance_label = bundle;
    }

    public List<EnergyInfo> getEnergy() {
        return energy;
    }

    public void setEnergy(List<EnergyInfo> energy) {
        this.energy = energy;
    }

    public List<CategoryInfo> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAutoInfo() {
        return autoInfo;
    }

    public void setAutoInfo(int autoInfo) {
        this.autoInfo = autoInfo;
    }

    public double getSalePrice() {
        return salePrice;
    }

    /**
     * The float argument is widened to the double field, with float precision.
     */
    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public String getSalePriceText() {
        return salePriceText;
    }

    public void setSalePriceText(String salePriceText) {
        this.salePriceText = salePriceText;
    }

    public boolean isSalePriceIsEQ() {
        return salePriceIsEQ;
    }

    public void setSalePriceIsEQ(boolean salePriceIsEQ) {
        this.salePriceIsEQ = salePriceIsEQ;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(float originPrice) {
        this.originPrice = originPrice;
    }

    public String getOriginPriceText() {
        return originPriceText;
    }

    public void setOriginPriceText(String originPriceText) {
        this.originPriceText = originPriceText;
    }

    public String getSalePriceSymbol() {
        return salePriceSymbol;
    }

    public void setSalePriceSymbol(String salePriceSymbol) {
        this.salePriceSymbol = salePriceSymbol;
    }

    public boolean isOutOfStock() {
        return isOutOfStock;
    }

    /**
     * The setter drops the "is" prefix that the getter and the field use.
     */
    public void setOutOfStock(boolean outOfStock) {
        isOutOfStock = outOfStock;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Prints the scalar fields and the tags, energy and marketing_tags lists. categories and
     * bundle_compliance_label are left out.
     */
    @Override
    public String toString() {
        return "GoodsInfo{" +
                "spuId='" + spuId + '\'' +
                ", productId=" + productId +
                ", imgUrl='" + imgUrl + '\'' +
                ", name='" + name + '\'' +
                ", autoInfo=" + autoInfo +
                ", salePrice=" + salePrice +
                ", salePriceText='" + salePriceText + '\'' +
                ", salePriceIsEQ=" + salePriceIsEQ +
                ", originPrice=" + originPrice +
                ", originPriceText='" + originPriceText + '\'' +
                ", salePriceSymbol='" + salePriceSymbol + '\'' +
                ", isOutOfStock=" + isOutOfStock +
                ", tags=" + tags +
                "\', energy=" + energy +
                "\', marketing_tags" + marketing_tags +
                "\', itemId" + itemID +
                "'}";
    }

    /**
     * Reads the whole array as one top-level message, so the end of the buffer is where decoding
     * stops.
     */
    public static GoodsInfo decode(byte[] bytes) throws IOException {
        Buffer buffer = new Buffer().write(bytes);
        return decode(new ProtoReader(buffer));
    }

    /**
     * Loops over fields until nextTag reports the end of the message, dispatching each tag number
     * to one field. beginMessage must be paired with endMessage on the same token. That pairing
     * lets a GoodsInfo nested inside a larger message return the reader to its parent's limit.
     */
    public static GoodsInfo decode(ProtoReader reader) throws IOException {
        GoodsInfo goodsInfo = new GoodsInfo();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag gives -1 once the current message, or the top-level buffer, is exhausted.
            if (nextTag != -1) {
                // The three nested switches act as one dispatch: tags 1–4 here, tags 6–19 in the
                // next switch, and tags 20 and 29 in the innermost one. Tag 29 falls through two
                // defaults before it is matched. Any other tag reaches reader.skip().
                switch (nextTag) {
                    case 1:
                        // A scalar tag that occurs more than once overwrites: only the last value
                        // read remains.
                        goodsInfo.spuId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        goodsInfo.productId = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 3:
                        goodsInfo.imgUrl = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        goodsInfo.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        switch (nextTag) {
                            case 6:
                                goodsInfo.salePrice = ProtoAdapter.DOUBLE.decode(reader);
                                break;
                            case 7:
                                goodsInfo.salePriceText = ProtoAdapter.STRING.decode(reader);
                                break;
                            case 8:
                                goodsInfo.salePriceIsEQ = ProtoAdapter.BOOL.decode(reader);
                                break;
                            case 9:
                                goodsInfo.originPrice = ProtoAdapter.DOUBLE.decode(reader);
                                break;
                            case 10:
                                goodsInfo.originPriceText = ProtoAdapter.STRING.decode(reader);
                                break;
                            case 11:
                                goodsInfo.salePriceSymbol = ProtoAdapter.STRING.decode(reader);
                                break;
                            case 12:
                                goodsInfo.isOutOfStock = ProtoAdapter.BOOL.decode(reader);
                                break;
                            case 14:
                                // Each occurrence of a repeated tag appends one element in wire
                                // order. Three tag-14 fields give three Tag entries.
                                goodsInfo.tags.add(Tag.decode(reader));
                                break;
                            case 15:
                                goodsInfo.energy.add(EnergyInfo.decode(reader));
                                break;
                            case 18:
                                goodsInfo.marketing_tags.add(MarketingTag.decode(reader));
                                break;
                            case 19:
                                goodsInfo.itemID = ProtoAdapter.INT64.decode(reader);
                                break;
                            default:
                                switch (nextTag){
                                    case 20:
                                        goodsInfo.categories.add(CategoryInfo.decode(reader));
                                        break;
                                    case 29:
                                        goodsInfo.bundle_compliance_label.add(EnergyBundle.decode(reader));
                                        break;
                                    default:
                                        // Unknown tags, such as 5 or 13, are consumed here so the
                                        // reader stays aligned on the next field.
                                        reader.skip();
                                        break;
                                }
                        }
                }
            } else {
                // Closes the message opened by beginMessage before the filled object is returned.
                reader.endMessage(token);
                return goodsInfo;
            }
        }
    }

    /**
     * A small nested message with two public string fields and no accessors. Fields absent from
     * the wire stay null.
     */
    public static class Tag {
        public String type;
        public String text;

        /**
         * Treats the full array as one Tag message.
         */
        public static Tag decode(byte[] bytes) throws IOException {
            Buffer buffer = new Buffer().write(bytes);
            return decode(new ProtoReader(buffer));
        }

        public static Tag decode(ProtoReader reader) throws IOException {
            Tag tag = new Tag();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            // Tag 1 goes to text and tag 2 to type, the reverse of the order the
                            // fields are declared in.
                            tag.text = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 2:
                            tag.type = ProtoAdapter.STRING.decode(reader);
                            break;
                        default:
                            // Tags other than 1 and 2 are skipped, which keeps the shared reader
                            // positioned for the enclosing GoodsInfo.
                            reader.skip();
                            break;
                    }
                } else {
                    // Returns the reader to the GoodsInfo message's limit so its loop can
                    // continue.
                    reader.endMessage(token);
                    return tag;
                }
            }
        }
    }
}
