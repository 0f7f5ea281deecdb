/*
 * Serializable holder for a durability score image, score text and description, decoded from a
 * protobuf message whose tags 1, 2 and 3 map to those three strings in order.
 */
package com.xiaomi.elementcell.bean;

import java.io.IOException;

import okio.Buffer;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import java.io.Serializable;

public class Durability implements Serializable {
  private String durabilityScoreImg;
  private String durabilityScoreDoc;
  private String description;

  public Durability() {

  }

  public static Durability decode(ProtoReader reader) throws IOException {
    Durability durability = new Durability();
    long token = reader.beginMessage();
    // Loops until nextTag returns -1. Unknown tags are skipped and missing ones leave their field
    // null; a repeated tag keeps the last value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: durability.durabilityScoreImg = ProtoAdapter.STRING.decode(reader); break;
        case 2: durability.durabilityScoreDoc = ProtoAdapter.STRING.decode(reader); break;
        case 3: durability.description = ProtoAdapter.STRING.decode(reader); break;
        default: {
          reader.skip();
          break;
        }
      }
    }
    reader.endMessage(token);
    return durability;
  }

  /**
   * Wraps the byte array in an okio Buffer and decodes it as a single top-level message.
   */
  public static Durability decode(byte[] data) throws IOException {
    return decode(new ProtoReader(new Buffer().write(data)));
  }

  public String getDurabilityScoreImg() {
    return durabilityScoreImg;
  }

  public void setDurabilityScoreImg(String durabilityScoreImg) {
    this.durabilityScoreImg = durabilityScoreImg;
  }

  public String getDurabilityScoreDoc() {
    return durabilityScoreDoc;
  }

  public void setDurabilityScoreDoc(String durabilityScoreDoc) {
    this.durabilityScoreDoc = durabilityScoreDoc;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
