/*
 * Serializable pair of an image string and a link string. It can be built empty and filled through
 * setters, or built in one step with the two-argument constructor.
 */
package com.xiaomi.elementcell.bean.shop;

import java.io.Serializable;

public class ImageUrlAndLink implements Serializable {
    private String image;
    private String turnLink;

    public ImageUrlAndLink() {
    }

    public String getImage() {
        return this.image;
    }

    public String getTurnLink() {
        return this.turnLink;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTurnLink(String turnLink) {
        this.turnLink = turnLink;
    }

    @Override
    public String toString() {
        // Both values appear inside single quotes, so a null field prints as 'null' and cannot be
        // told apart from the literal text null.
        return "ImageUrlAndLink{image='" + this.image + "', turnLink='" + this.turnLink + "'}";
    }

    public ImageUrlAndLink(String image, String turnLink) {
        this.image = image;
        this.turnLink = turnLink;
    }
}
