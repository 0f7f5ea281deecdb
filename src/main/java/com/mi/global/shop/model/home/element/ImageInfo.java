/*
 * Describes one image as a set of source URLs for five screen classes plus alt text. ImageInfo
 * wraps a nested Src that holds the widescreen, desktop, tablet, laptop and mobile URLs. Both
 * classes offer an empty constructor for filling fields through setters and a constructor that
 * sets every field. No URL is chosen here, so picking one for a given screen is left to the code
 * that reads it.
 */
package com.mi.global.shop.model.home.element;

import java.io.Serializable;

public class ImageInfo implements Serializable {

    private Src src;
    private String alt;

    public ImageInfo() {
    }

    @Override
    public String toString() {
        // Embeds Src's own toString for src, or the word null when no Src is set.
        return "ImageInfo{" +
                "src=" + src +
                ", alt='" + alt + '\'' +
                '}';
    }

    public ImageInfo(Src src, String alt) {
        this.src = src;
        this.alt = alt;
    }

    public String getAlt() {
        return alt;
    }

    public Src getSrc() {
        return src;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public void setSrc(Src src) {
        this.src = src;
    }

    /**
     * Implements Serializable, which Java serialization of an ImageInfo needs whenever src is set.
     */
    public static class Src implements Serializable {
        private String widescreen;
        private String desktop;
        private String tablet;
        private String laptop;
        private String mobile;

        public Src() {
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
         * Arguments follow the field order widescreen, desktop, tablet, laptop, mobile; all five
         * are String, so a swapped pair still compiles.
         */
        public Src(String widescreen, String desktop, String tablet, String laptop, String mobile) {
            this.widescreen = widescreen;
            this.desktop = desktop;
            this.tablet = tablet;
            this.laptop = laptop;
            this.mobile = mobile;
        }

        public String getDesktop() {
            return desktop;
        }

        public String getLaptop() {
            return laptop;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTablet() {
            return tablet;
        }

        public String getWidescreen() {
            return widescreen;
        }

        public void setDesktop(String desktop) {
            this.desktop = desktop;
        }

        public void setLaptop(String laptop) {
            this.laptop = laptop;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setTablet(String tablet) {
            this.tablet = tablet;
        }

        public void setWidescreen(String widescreen) {
            this.widescreen = widescreen;
        }
    }
}
