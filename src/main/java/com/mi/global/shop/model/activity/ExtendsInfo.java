package com.mi.global.shop.model.activity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the daily-pick list; it stays null until setEvraNor is called.
 */
public class ExtendsInfo implements Serializable {

    private List<ElementEvraNorBean> evraNor;

    public List<ElementEvraNorBean> getEvraNor() {
        return evraNor;
    }

    public void setEvraNor(List<ElementEvraNorBean> evraNor) {
        this.evraNor = evraNor;
    }
}
