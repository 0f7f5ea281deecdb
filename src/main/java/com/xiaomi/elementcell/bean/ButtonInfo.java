/*
 * Serializable button model. Text and target URL come from a protobuf message through decode,
 * while the product, promotion, tag, name and position fields are set only through setters.
 */
package com.xiaomi.elementcell.bean;

import java.io.IOException;

import okio.Buffer;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import java.io.Serializable;
import java.util.List;

public class ButtonInfo implements Serializable {
  private String text;
  private String gotoUrl;
  private String anchor;
  private String goodId;
  private String itemName;
  private List<MarketingTag> tag;
  private String name;
  private int groupPosition;
  private int childPosition;

  private String productId;
  private boolean isEfficiency;
  private String promotionId;
  /**
   * Defaults to "native" unless setType replaces it; decode never sets it.
   */
  private String type = "native";

  public ButtonInfo() {
  }

  public ButtonInfo(String text, String gotoUrl) {
    this.text = text;
    this.gotoUrl = gotoUrl;
  }

  /**
   * Reads fields until nextTag returns -1. Tag 1 fills text, tag 2 fills gotoUrl, and any other
   * tag is skipped, so extra fields in the message do not stop decoding. If a tag repeats, the
   * later value overwrites the earlier one.
   */
  public static ButtonInfo decode(ProtoReader reader) throws IOException {
    ButtonInfo buttonInfo = new ButtonInfo();
    // The token from beginMessage must be passed to endMessage after the loop to close this
    // message, whether it is top-level or nested inside a larger one.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: buttonInfo.text = ProtoAdapter.STRING.decode(reader); break;
        case 2: buttonInfo.gotoUrl = ProtoAdapter.STRING.decode(reader); break;
        default: {
          reader.skip();
          break;
        }
      }
    }
    reader.endMessage(token);
    return buttonInfo;
  }

  /**
   * Wraps the raw bytes in an okio Buffer so the whole array is read as one top-level message;
   * decoding errors surface through the declared IOException.
   */
  public static ButtonInfo decode(byte[] data) throws IOException {
    return decode(new ProtoReader(new Buffer().write(data)));
  }

  public String getText() {
    return text;
  }

  public String getGotoUrl() {
    return gotoUrl;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setGotoUrl(String gotoUrl) {
    this.gotoUrl = gotoUrl;
  }

  public String getAnchor() {
    return anchor;
  }

  public void setAnchor(String anchor) {
    this.anchor = anchor;
  }

  public String getGoodId() {
    return goodId;
  }

  public void setGoodId(String goodId) {
    this.goodId = goodId;
  }

  public String getItemName() {
    return itemName;
  }

  public void setItemName(String itemName) {
    this.itemName = itemName;
  }

  public List<MarketingTag> getTag() {
    return tag;
  }

  public void setTag(List<MarketingTag> tag) {
    this.tag = tag;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getGroupPosition() {
    return groupPosition;
  }

  public void setGroupPosition(int groupPosition) {
    this.groupPosition = groupPosition;
  }

  public int getChildPosition() {
    return childPosition;
  }

  public void setChildPosition(int childPosition) {
    this.childPosition = childPosition;
  }

  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public boolean getIsEfficiency() {
    return isEfficiency;
  }

  public void setIsEfficiency(boolean efficiency) {
    isEfficiency = efficiency;
  }

  public String getPromotionId() {
    return promotionId;
  }

  public void setPromotionId(String promotionId) {
    this.promotionId = promotionId;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Prints only text and gotoUrl; all other fields are left out of the string.
   */
  @Override
  public String toString() {
    return "ButtonInfo{" +
            "text='" + text + '\'' +
            ", gotoUrl='" + gotoUrl + '\'' +
            '}';
  }
}
