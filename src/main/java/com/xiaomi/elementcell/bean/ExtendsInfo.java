package com.xiaomi.elementcell.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holder for a list of daily picks. The list is null until setEvraNor is called.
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
