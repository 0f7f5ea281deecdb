package com.mi.global.shop.model.home.service;

import java.io.Serializable;

/**
 * One official-service entry: its title and the address it opens.
 */
public class ItemData implements Serializable {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
