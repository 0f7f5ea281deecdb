/*
 * Serializable holder of a currency string and a list of ProductInfo that starts empty.
 * setProducts replaces the list reference, so passing null makes getProducts return null. toString
 * prints the currency and each product through its own toString.
 */
package com.mi.global.shop.model.activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeekInfo implements Serializable {

    private String currency;
    private List<ProductInfo> products = new ArrayList<>();

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<ProductInfo> getProducts () {
        return products;
    }

    public void setProducts (List<ProductInfo> data) {
        this.products = data;
    }

    @Override
    public String toString() {
        return "WeekInfo{" +
                "currency='" + currency + '\'' +
                ", products=" + products +
                '}';
    }
}
