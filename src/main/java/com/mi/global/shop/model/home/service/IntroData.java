package com.mi.global.shop.model.home.service;

import java.io.Serializable;
import java.util.List;

/**
 * The official-service module's entries, as the element's extstr JSON holds them.
 */
public class IntroData implements Serializable {

    private List<ItemData> dataList;

    public List<ItemData> getDataList() {
        return dataList;
    }
}
