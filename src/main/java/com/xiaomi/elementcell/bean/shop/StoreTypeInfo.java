/*
 * Serializable holder for three store type labels, read from JSON keys named "1", "2" and "3".
 */
package com.xiaomi.elementcell.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreTypeInfo implements Serializable {

    /**
     * Gson maps the numeric JSON keys "1", "2" and "3" to these three fields, because a digit
     * cannot start a Java field name. Any other key in that object is ignored.
     */
    @SerializedName("1")
    private String typeInfo1;

    @SerializedName("2")
    private String typeInfo2;

    @SerializedName("3")
    private String typeInfo3;

    public String getTypeInfo1() {
        return this.typeInfo1;
    }

    public String getTypeInfo2() {
        return this.typeInfo2;
    }

    public String getTypeInfo3() {
        return this.typeInfo3;
    }

    public void setTypeInfo1(String typeInfo1) {
        this.typeInfo1 = typeInfo1;
    }

    public void setTypeInfo2(String typeInfo2) {
        this.typeInfo2 = typeInfo2;
    }

    public void setTypeInfo3(String typeInfo3) {
        this.typeInfo3 = typeInfo3;
    }
}
