/*
 * Button-style transfer target that extends ButtonInfo and overrides its accessors with its own
 * fields: display text, goto URL, anchor, item and category data, positions, promotion and product
 * ids, a type and marketing tags. The static decode methods build an instance from protobuf bytes
 * with Wire, and they fill only text (tag 1) and gotoUrl (tag 2). Every other field keeps its
 * default, so type stays "native" after decoding.
 */
package com.xiaomi.elementcell.bean.week;

import java.io.IOException;

import okio.Buffer;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.xiaomi.elementcell.bean.ButtonInfo;
import com.xiaomi.elementcell.bean.MarketingTag;

import java.io.Serializable;
import java.util.List;

public class TransferInfo extends ButtonInfo implements Serializable {
    private String anchor;
    /**
     * categoryId, childPosition, groupPosition and parentCategoryId are ints that read as 0 when
     * not set.
     */
    private int categoryId;
    private String categoryName;
    private int childPosition;
    private String goodId;
    private String gotoUrl;
    private int groupPosition;
    private boolean isEfficiency;
    private String itemName;
    private String name;
    private int parentCategoryId;
    private String parentCategoryName;
    private String productId;
    private String promotionId;
    private String text;
    /**
     * Starts as "native", so decoded instances and newly built ones report this type until setType
     * changes it.
     */
    private String type = "native";
    private List<MarketingTag> tag;

    /**
     * Wraps the bytes in a new okio Buffer, the same way CommonUtil.getProtoReader does, and hands
     * the reader to the decode overload below.
     */
    public static TransferInfo decode(byte[] bytes) throws IOException {
        return decode(new ProtoReader(new Buffer().write(bytes)));
    }

    @Override
    public String getAnchor() {
        return this.anchor;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    @Override
    public int getChildPosition() {
        return this.childPosition;
    }

    @Override
    public String getGoodId() {
        return this.goodId;
    }

    @Override
    public String getGotoUrl() {
        return this.gotoUrl;
    }

    @Override
    public int getGroupPosition() {
        return this.groupPosition;
    }

    /**
     * The getter is named getIsEfficiency, not isEfficiency, to match the ButtonInfo method it
     * overrides.
     */
    @Override
    public boolean getIsEfficiency() {
        return this.isEfficiency;
    }

    @Override
    public String getItemName() {
        return this.itemName;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public int getParentCategoryId() {
        return this.parentCategoryId;
    }

    public String getParentCategoryName() {
        return this.parentCategoryName;
    }

    @Override
    public String getProductId() {
        return this.productId;
    }

    @Override
    public String getPromotionId() {
        return this.promotionId;
    }

    @Override
    public List<MarketingTag> getTag() {
        return this.tag;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override // com.xiaomi.elementcell.bean.ButtonInfo
    public String getType() {
        return this.type;
    }

    @Override // com.xiaomi.elementcell.bean.ButtonInfo
    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    @Override // com.xiaomi.elementcell.bean.ButtonInfo
    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    @Override // com.xiaomi.elementcell.bean.ButtonInfo
    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    @Override
    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    @Override // com.xiaomi.elementcell.bean.ButtonInfo
    public void setIsEfficiency(boolean isEfficiency) {
        this.isEfficiency = isEfficiency;
    }

    @Override
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override // com.xiaomi.elementcell.bean.ButtonInfo
    public void setName(String name) {
        this.name = name;
    }

    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    @Override
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    @Override // com.xiaomi.elementcell.bean.ButtonInfo
    public void setTag(List<MarketingTag> tag) {
        this.tag = tag;
    }

    @Override // com.xiaomi.elementcell.bean.ButtonInfo
    public void setText(String text) {
        this.text = text;
    }

    @Override // com.xiaomi.elementcell.bean.ButtonInfo
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints only text and gotoUrl under the label ButtonInfo, so log output does not show the
        // subclass or its other fields.
        return "ButtonInfo{text='" + this.text + "', gotoUrl='" + this.gotoUrl + "'}";
    }

    /**
     * Reads one message field by field until the reader reports its end. Example: tags 1 "Buy", 3
     * (any value) and 2 "u" give text "Buy" and gotoUrl "u", and tag 3 is skipped. If tag 1
     * appears twice, the later value replaces the earlier one.
     */
    public static TransferInfo decode(ProtoReader protoReader) throws IOException {
        TransferInfo transferInfo = new TransferInfo();
        // The token from beginMessage must be passed back to endMessage, so the reader can close
        // this message and return to the enclosing one.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A value of -1 means no fields are left in this message. The message is closed with
            // its token before the partly filled object is returned.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return transferInfo;
            } else if (nextTag == 1) {
                transferInfo.text = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                protoReader.skip();
            } else {
                transferInfo.gotoUrl = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }
}
