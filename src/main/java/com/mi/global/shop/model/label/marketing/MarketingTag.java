/*
 * Describes one marketing tag, mapped from JSON by Gson: a type and subtype, display text, and
 * optional extension objects for gift, interest-free, discount and comment details. Values arrive
 * through Gson, the full constructor or setters, and leave through getters; subtype is also a
 * public field. TrackEventBean.setMarketTag joins the subtypes of a list of these tags into its
 * tag string, so an empty or null subtype drops a tag from that string.
 */
package com.mi.global.shop.model.label.marketing;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MarketingTag implements Serializable {

    private String type;

    /**
     * Public, and also reached through getSubType and setSubType. Gson maps it from the key
     * "subtype".
     */
    public String subtype;

    @SerializedName("tag_text")
    private String tagText;

    /**
     * Each extension object stays null when its key is absent from the JSON, so callers must check
     * for null before using one.
     */
    @SerializedName("gift_extend")
    private GiftExtend giftExtend;

    @SerializedName("interestfree_extend")
    private InterestFreeExtend interestFreeExtend;

    @SerializedName("discount_extend")
    private DiscountExtend discountExtend;

    @SerializedName("comment_extend")
    private CommentExtend commentExtend;

    /**
     * The no-argument constructor lets Gson create the object before filling in fields. With this
     * constructor, all fields start null.
     */
    public MarketingTag() {
    }

    public MarketingTag(String type, String subtype, String tagText, GiftExtend giftExtend, InterestFreeExtend interestFreeExtend, DiscountExtend discountExtend, CommentExtend commentExtend) {
        this.type = type;
        this.subtype = subtype;
        this.tagText = tagText;
        this.giftExtend = giftExtend;
        this.interestFreeExtend = interestFreeExtend;
        this.discountExtend = discountExtend;
        this.commentExtend = commentExtend;
    }

    /**
     * Leaves out tagText and giftExtend. Nested extension objects print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "MarketingTag{" +
                "type='" + type + '\'' +
                "subtype='" + subtype + '\'' +
                "interestfree_extend='" + interestFreeExtend + '\'' +
                "discount_extend='" + discountExtend + '\'' +
                "comment_extend='" + commentExtend + '\'' +
                '}';
    }

    public CommentExtend getCommentExtend() {
        return commentExtend;
    }

    public DiscountExtend getDiscountExtend() {
        return discountExtend;
    }

    public GiftExtend getGiftExtend() {
        return giftExtend;
    }

    public InterestFreeExtend getInterestFreeExtend() {
        return interestFreeExtend;
    }

    public String getSubType() {
        return subtype;
    }

    public String getTagText() {
        return tagText;
    }

    public String getType() {
        return type;
    }

    public void setCommentExtend(CommentExtend commentExtend) {
        this.commentExtend = commentExtend;
    }

    public void setDiscountExtend(DiscountExtend discountExtend) {
        this.discountExtend = discountExtend;
    }

    public void setGiftExtend(GiftExtend giftExtend) {
        this.giftExtend = giftExtend;
    }

    public void setInterestFreeExtend(InterestFreeExtend interestFreeExtend) {
        this.interestFreeExtend = interestFreeExtend;
    }

    public void setSubType(String subtype) {
        this.subtype = subtype;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setType(String type) {
        this.type = type;
    }
}
