/*
 * Serializable weekly product listing: a currency string plus a list of ProductInfo cards, each
 * with getters and setters.
 */
package com.xiaomi.elementcell.bean.week;

import java.io.Serializable;
import java.util.List;

public class WeekInfo implements Serializable {
    private String currency;
    private List<ProductInfo> products;

    public String getCurrency() {
        return this.currency;
    }

    public List<ProductInfo> getProducts() {
        return this.products;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProducts(List<ProductInfo> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        // Products are printed through the list's own string form, which calls
        // ProductInfo.toString on each card; a null list prints as null.
        return "WeekInfo{currency='" + this.currency + "', products=" + this.products + '}';
    }
}
