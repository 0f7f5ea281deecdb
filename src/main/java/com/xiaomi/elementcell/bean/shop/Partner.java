/*
 * Serializable record of a partner's name, image and link, with a no-argument constructor plus
 * setters and a three-argument constructor.
 */
package com.xiaomi.elementcell.bean.shop;

import java.io.Serializable;

public class Partner implements Serializable {
    private String image;
    private String name;
    private String turnLink;

    public Partner() {
    }

    public String getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }

    public String getTurnLink() {
        return this.turnLink;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTurnLink(String turnLink) {
        this.turnLink = turnLink;
    }

    @Override
    public String toString() {
        // Prints fields in the order name, image, turnLink, and a null field shows as 'null'
        // inside quotes.
        return "Partner{name='" + this.name + "', image='" + this.image + "', turnLink='" + this.turnLink + "'}";
    }

    /**
     * Parameter order is name, image, turnLink, which differs from field declaration order; all
     * three are Strings, so misordered arguments compile silently.
     */
    public Partner(String name, String image, String turnLink) {
        this.name = name;
        this.image = image;
        this.turnLink = turnLink;
    }
}
