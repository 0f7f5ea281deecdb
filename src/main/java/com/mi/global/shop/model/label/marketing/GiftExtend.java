package com.mi.global.shop.model.label.marketing;

import java.io.Serializable;

/**
 * The gift a marketing tag offers, shown by its image.
 */
public class GiftExtend implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
