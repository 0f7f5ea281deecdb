/*
 * Describes an image as five per-screen-size source strings plus alt text, decoded from protobuf.
 * ImageInfo.decode reads tag 1 as a nested Src message through Src.decode on the same reader, and
 * reads tag 2 as the alt string. Src.decode maps tags 1 to 5 onto its five size fields. Both
 * classes offer a byte-array entry point that reads the whole array as one message, plus plain
 * accessors for use after decoding.
 */
package com.xiaomi.elementcell.bean;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import java.io.IOException;
import java.io.Serializable;

import okio.Buffer;

public class ImageInfo implements Serializable {
    /**
     * Stays null when tag 1 is absent, so callers check before reading a size.
     */
    private Src src;
    private String alt;

    public ImageInfo(Src src, String alt) {
        this.src = src;
        this.alt = alt;
    }

    public ImageInfo() {
    }

    public Src getSrc() {
        return src;
    }

    public void setSrc(Src src) {
        this.src = src;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    @Override
    public String toString() {
        return "ImageInfo{" +
                "src=" + src +
                ", alt='" + alt + '\'' +
                '}';
    }

    /**
     * Wraps the array in an okio Buffer; the buffer's end ends the message.
     */
    public static ImageInfo decode(byte[] bytes) throws IOException {
        Buffer buffer = new Buffer().write(bytes);
        return decode(new ProtoReader(buffer));
    }

    /**
     * Reads fields until nextTag returns -1, then closes the message with the token from
     * beginMessage.
     */
    public static ImageInfo decode(ProtoReader reader) throws IOException {
        ImageInfo info = new ImageInfo();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Src.decode consumes the whole nested message on the shared reader. If
                        // tag 1 appears twice, the second Src replaces the first and nothing is
                        // merged.
                        info.src = Src.decode(reader);
                        break;
                    case 2:
                        info.alt = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Any tag other than 1 or 2 is skipped so the next tag is read from the
                        // right place.
                        reader.skip();
                        break;
                }
            } else {
                reader.endMessage(token);
                return info;
            }
        }
    }

    /**
     * Each size is a separate string field and falls back to null when not sent. No size is copied
     * from another.
     */
    public static class Src implements Serializable {
        private String widescreen;
        private String desktop;
        private String tablet;
        private String laptop;
        private String mobile;

        public Src(String widescreen, String desktop, String tablet, String laptop, String mobile) {
            this.widescreen = widescreen;
            this.desktop = desktop;
            this.tablet = tablet;
            this.laptop = laptop;
            this.mobile = mobile;
        }

        public Src() {
        }

        public String getWidescreen() {
            return widescreen;
        }

        public void setWidescreen(String widescreen) {
            this.widescreen = widescreen;
        }

        public String getDesktop() {
            return desktop;
        }

        public void setDesktop(String desktop) {
            this.desktop = desktop;
        }

        public String getTablet() {
            return tablet;
        }

        public void setTablet(String tablet) {
            this.tablet = tablet;
        }

        public String getLaptop() {
            return laptop;
        }

        public void setLaptop(String laptop) {
            this.laptop = laptop;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        @Override
        public String toString() {
            return "Src{" +
                    "widescreen='" + widescreen + '\'' +
                    ", desktop='" + desktop + '\'' +
                    ", tablet='" + tablet + '\'' +
                    ", laptop='" + laptop + '\'' +
                    ", mobile='" + mobile + '\'' +
                    '}';
        }

        /**
         * Same byte-array entry point as ImageInfo, applied to a bare Src message.
         */
        public static Src decode(byte[] bytes) throws IOException {
            Buffer buffer = new Buffer().write(bytes);
            return decode(new ProtoReader(buffer));
        }

        /**
         * Maps tag numbers 1 to 5 to widescreen, desktop, tablet, laptop and mobile in that order.
         * A message carrying only tag 5 yields mobile set and the other four null.
         */
        public static Src decode(ProtoReader reader) throws IOException {
            Src src = new Src();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            src.widescreen = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 2:
                            src.desktop = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 3:
                            src.tablet = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 4:
                            src.laptop = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 5:
                            src.mobile = ProtoAdapter.STRING.decode(reader);
                            break;
                        default:
                            // Unlisted tags are skipped, keeping the reader in step with the
                            // enclosing ImageInfo.
                            reader.skip();
                            break;
                    }
                } else {
                    // Ending the nested message hands the reader back to ImageInfo.decode at its
                    // own limit.
                    reader.endMessage(token);
                    return src;
                }
            }
        }
    }
}
