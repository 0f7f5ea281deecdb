package com.mi.global.shop.model.label.marketing;

import java.io.Serializable;

/**
 * The discount a marketing tag carries, as the server sends it.
 */
public class DiscountExtend implements Serializable {
    private String discount;
}
