/*
 * Represents a marketing label on a product, decoded from protobuf: a type, a subtype, display
 * text and up to four optional extension messages. decode reads strings from tags 1–3. It hands
 * tags 4–7 to the nested GiftExtend, InterestfreeExtend, DiscountExtend and CommentExtend
 * decoders, which read from the same reader and give it back at the end of their submessage. An
 * extension absent from the wire stays null, so callers check before use. GoodsInfo.decode calls
 * MarketingTag.decode once for each repeated marketing tag entry.
 */
package com.xiaomi.elementcell.bean;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import java.io.IOException;
import java.io.Serializable;

import okio.Buffer;

public class MarketingTag implements Serializable {
    private String type;
    /**
     * The only public field, reachable directly as well as through getSub_type and setSub_type.
     */
    public String subtype;
    private String tag_text;
    /**
     * The four extension fields hold nested messages and remain null unless their tag (4, 5, 6 or
     * 7) is read.
     */
    private GiftExtend gift_extend;
    private InterestfreeExtend interestfree_extend;
    private DiscountExtend discount_extend;
    private CommentExtend comment_extend;

    /**
     * Assigns every field as given; unlike decode, it can leave a non-null extension next to any
     * type value.
     */
    public MarketingTag(String type, String subtype, String tag_text, GiftExtend gift_extend, InterestfreeExtend interestfree_extend, DiscountExtend discount_extend, CommentExtend comment_extend) {
        this.type = type;
        this.subtype = subtype;
        this.tag_text = tag_text;
        this.gift_extend = gift_extend;
        this.interestfree_extend = interestfree_extend;
        this.discount_extend = discount_extend;
        this.comment_extend = comment_extend;
    }

    public MarketingTag() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * These accessors keep the underscore names, and getSub_type reads the field named subtype.
     */
    public String getSub_type() {
        return subtype;
    }

    public void setSub_type(String sub_type) {
        subtype = sub_type;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public GiftExtend getGift_extend() {
        return gift_extend;
    }

    /**
     * The setter spells Extend with a capital E, while the matching getter getGift_extend does
     * not.
     */
    public void setGift_Extend(GiftExtend gift_extend) {
        this.gift_extend = gift_extend;
    }

    public InterestfreeExtend getInterestfree_Extend() {
        return interestfree_extend;
    }

    public void setInterestfree_Extend(InterestfreeExtend interestfree_extend) {
        this.interestfree_extend = interestfree_extend;
    }

    public DiscountExtend getDiscount_Extend() {
        return discount_extend;
    }

    public void setDiscount_Extend(DiscountExtend discount_extend) {
        this.discount_extend = discount_extend;
    }

    public CommentExtend getComment_Extend() {
        return comment_extend;
    }

    public void setComment_Extend(CommentExtend comment_extend) {
        this.comment_extend = comment_extend;
    }

    /**
     * Prints type, subtype and three of the extensions, leaving out tag_text and gift_extend.
     */
    @Override
    public String toString() {
        return "MarketingTag{" +
                "type='" + type + '\'' +
                "subtype='" + subtype + '\'' +
                "interestfree_extend='" + interestfree_extend + '\'' +
                "discount_extend='" + discount_extend + '\'' +
                "comment_extend='" + comment_extend + '\'' +
                '}';
    }

    /**
     * Reads the whole array as one MarketingTag message.
     */
    public static MarketingTag decode(byte[] bytes) throws IOException {
        Buffer buffer = new Buffer().write(bytes);
        return decode(new ProtoReader(buffer));
    }

    /**
     * Reads fields until nextTag reports the end, then closes the message with the token from
     * beginMessage so a caller such as GoodsInfo.decode can keep reading its own fields.
     */
    public static MarketingTag decode(ProtoReader reader) throws IOException {
        MarketingTag marketingTag = new MarketingTag();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        marketingTag.type = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        marketingTag.subtype = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        marketingTag.tag_text = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        // Each extension decoder reads its full submessage. A repeated tag
                        // replaces the earlier object rather than merging into it.
                        marketingTag.gift_extend = GiftExtend.decode(reader);
                        break;
                    case 5:
                        marketingTag.interestfree_extend = InterestfreeExtend.decode(reader);
                        break;
                    case 6:
                        marketingTag.discount_extend = DiscountExtend.decode(reader);
                        break;
                    case 7:
                        marketingTag.comment_extend = CommentExtend.decode(reader);
                        break;
                    default:
                        // Unknown tags are skipped to keep the reader aligned.
                        reader.skip();
                        break;
                }
            } else {
                reader.endMessage(token);
                return marketingTag;
            }
        }
    }

    /**
     * Holds a single image string read from tag 2 of its message. Tag 1 and any other tag are
     * skipped.
     */
    public static class GiftExtend implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public String toString() {
            return "GiftExtend{" +
                    "image='" + image + '\'' +
                    '}';
        }

        public static GiftExtend decode(byte[] bytes) throws IOException {
            Buffer buffer = new Buffer().write(bytes);
            return decode(new ProtoReader(buffer));
        }

        /**
         * Reads the GiftExtend submessage until its end, keeping only the value at tag 2.
         */
        public static GiftExtend decode(ProtoReader reader) throws IOException {
            GiftExtend giftExtend = new GiftExtend();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 2:
                            giftExtend.image = ProtoAdapter.STRING.decode(reader);
                            break;
                        default:
                            reader.skip();
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return giftExtend;
                }
            }
        }
    }

    /**
     * Uses boxed types so an absent field stays null instead of reading as 0. A message with only
     * months = 12 yields interest null and months 12.
     */
    public static class InterestfreeExtend implements Serializable {

        private Float interest;
        private Integer months;

        public InterestfreeExtend(Float interest, Integer months) {
            this.interest = interest;
            this.months = months;
        }

        public InterestfreeExtend() {
        }

        public Float getInterest() {
            return interest;
        }

        public void setInterest(Float interest) {
            this.interest = interest;
        }

        public Integer getMonths() {
            return months;
        }

        public void setMonths(Integer months) {
            this.months = months;
        }

        @Override
        public String toString() {
            return "InterestfreeExtend{" +
                    "interest='" + interest + '\'' +
                    "months='" + months + '\'' +
                    '}';
        }

        /**
         * Byte-array entry point for a bare InterestfreeExtend message.
         */
        public static InterestfreeExtend decode(byte[] bytes) throws IOException {
            Buffer buffer = new Buffer().write(bytes);
            return decode(new ProtoReader(buffer));
        }

        /**
         * Tag 1 is read as a protobuf float and tag 2 as an int32. All other tags are skipped.
         */
        public static InterestfreeExtend decode(ProtoReader reader) throws IOException {
            InterestfreeExtend interestfreeExtend = new InterestfreeExtend();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            // ProtoAdapter.FLOAT reads a fixed 32-bit value, so the field must be
                            // sent as a float, not a double.
                            interestfreeExtend.interest = ProtoAdapter.FLOAT.decode(reader);
                            break;
                        case 2:
                            interestfreeExtend.months = ProtoAdapter.INT32.decode(reader);
                            break;
                        default:
                            reader.skip();
                            break;
                    }
                } else {
                    // Ends this submessage so MarketingTag.decode resumes at its own next tag.
                    reader.endMessage(token);
                    return interestfreeExtend;
                }
            }
        }
    }

    /**
     * Holds discount as a string taken from tag 1, so any formatting is already in the text.
     * Like the other extensions, this class is Serializable.
     */
    public static class DiscountExtend implements Serializable {
        private String discount;

        public DiscountExtend() {
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        @Override
        public String toString() {
            return "DiscountExtend{" +
                    "discount='" + discount + '\'' +
                    '}';
        }

        public static DiscountExtend decode(byte[] bytes) throws IOException {
            Buffer buffer = new Buffer().write(bytes);
            return decode(new ProtoReader(buffer));
        }

        /**
         * Reads tag 1 into discount and skips everything else. discount is null if tag 1 never
         * appears.
         */
        public static DiscountExtend decode(ProtoReader reader) throws IOException {
            DiscountExtend discountExtend = new DiscountExtend();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            discountExtend.discount = ProtoAdapter.STRING.decode(reader);
                            break;
                        default:
                            reader.skip();
                            break;
                    }
                } else {
                    // Closes the submessage, returning the reader to MarketingTag.decode.
                    reader.endMessage(token);
                    return discountExtend;
                }
            }
        }
    }

    /**
     * score is a string from tag 1 and comments a boxed int32 from tag 2. This class is
     * Serializable as well.
     */
    public static class CommentExtend implements Serializable {
        private String score;
        private Integer comments;

        public CommentExtend() {
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public Integer getComments() {
            return comments;
        }

        public void setComments(Integer comments) {
            this.comments = comments;
        }

        @Override
        public String toString() {
            return "CommentExtend{" +
                    "score='" + score + '\'' +
                    "comments='" + comments + '\'' +
                    '}';
        }

        public static CommentExtend decode(byte[] bytes) throws IOException {
            Buffer buffer = new Buffer().write(bytes);
            return decode(new ProtoReader(buffer));
        }

        /**
         * A later occurrence of tag 1 or 2 overwrites the earlier value. Fields not sent stay
         * null.
         */
        public static CommentExtend decode(ProtoReader reader) throws IOException {
            CommentExtend commentExtend = new CommentExtend();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            commentExtend.score = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 2:
                            commentExtend.comments = ProtoAdapter.INT32.decode(reader);
                            break;
                        default:
                            reader.skip();
                            break;
                    }
                } else {
                    // Closes the submessage, returning the reader to the enclosing MarketingTag.
                    reader.endMessage(token);
                    return commentExtend;
                }
            }
        }
    }

}
