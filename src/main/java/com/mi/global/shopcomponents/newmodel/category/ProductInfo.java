/*
 * Holds one product card's data, decoded from protobuf bytes through Wire's ProtoReader or filled
 * by Gson using the annotated names. decode walks tags 1 to 15, setting scalar fields directly. It
 * appends each repeated button, marketing tag, energy and bundle sub-message to a list that it
 * creates on first use. The getters return those list fields themselves, so they give null when
 * the message carried no such entries.
 */
package com.mi.global.shopcomponents.newmodel.category;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.xiaomi.elementcell.bean.ButtonInfo;
import com.xiaomi.elementcell.bean.EnergyBundle;
import com.xiaomi.elementcell.bean.EnergyInfo;
import com.xiaomi.elementcell.bean.MarketingTag;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

public class ProductInfo {
    @SerializedName("spuID")
    public String spuId;
    public String name;
    @SerializedName("itemID")
    public long itemId;
    public String imgUrl;
    public double salePrice;
    public String salePriceText;
    public double originPrice;
    public String originPriceText;
    public boolean salePriceIsEQ;
    public String salePriceSymbol;

    /**
     * decode never sets itemType, itemCategory or itemCategory2, so after decoding they keep their
     * defaults of 2 and null.
     */
    public int itemType = 2;
    public String itemCategory;//标识商品具体页面属于哪个类目下
    public String itemCategory2;//标识商品具体页面属于哪个类目下; 点进去详情页，第二个类目
    @SerializedName("marketing_tags")
    public List<MarketingTag> marketingTags;
    public List<EnergyInfo> energy;

    public List<EnergyBundle> bundle_compliance_label;

    public List<ButtonInfo> buttons;
    public boolean isOutOfStock;

    public static ProductInfo decode(byte[] bytes) throws IOException {
        // Wraps the bytes in an okio Buffer and parses them as one top-level message.
        Buffer source = new Buffer().write(bytes);
        return decode(new ProtoReader(source));
    }

    public List<MarketingTag> getMarketingTags() {
        return marketingTags;
    }

    public List<EnergyInfo> getEnergy(){
        return energy;
    }

    public List<EnergyBundle> getEnergyBundleList() {
        return bundle_compliance_label;
    }

    public static ProductInfo decode(ProtoReader reader) throws IOException {
        ProductInfo output = new ProductInfo();
        // The token marks where this message ends for nextTag and must be passed back to
        // endMessage.
        long token = reader.beginMessage();
        int tag;
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1: output.spuId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2: output.imgUrl = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3: output.name = ProtoAdapter.STRING.decode(reader);
                    break;
                // itemId is read as a 64-bit varint and the prices as doubles; for every scalar
                // tag, a repeat overwrites the earlier value.
                case 4: output.itemId = ProtoAdapter.INT64.decode(reader);
                    break;
                case 5: output.salePrice = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 6: output.salePriceText = ProtoAdapter.STRING.decode(reader);
                    break;
                case 7: output.originPrice = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 8: output.originPriceText = ProtoAdapter.STRING.decode(reader);
                    break;
                case 9: output.salePriceIsEQ = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 10: output.salePriceSymbol = ProtoAdapter.STRING.decode(reader);
                    break;
                case 11: output.isOutOfStock = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 12:
                    // Lists are created lazily, so a message with two tag 12 entries gives a list
                    // of two buttons, while one with none leaves buttons null.
                    if (output.buttons == null) output.buttons = new ArrayList<>();
                    output.buttons.add(ButtonInfo.decode(reader));
                    break;
                case 13:
                    if (output.marketingTags == null) output.marketingTags = new ArrayList<>();
                    output.marketingTags.add(MarketingTag.decode(reader));
                    break;
                case 14:
                    if (output.energy == null) output.energy = new ArrayList<>();
                    output.energy.add(EnergyInfo.decode(reader));
                    break;
                case 15:
                    if (output.bundle_compliance_label == null) output.bundle_compliance_label = new ArrayList<>();
                    output.bundle_compliance_label.add(EnergyBundle.decode(reader));
                    break;
                default:
                    // Tags outside 1 to 15 are consumed and dropped.
                    reader.skip();
                    break;
            }
        }
        // Closes the message with the token from beginMessage.
        reader.endMessage(token);

        return output;
    }
}
