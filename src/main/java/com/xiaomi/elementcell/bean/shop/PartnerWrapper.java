/*
 * Serializable group of partners that share a type name and description. The partner list holds
 * Partner records, and toString prints the whole nested structure.
 */
package com.xiaomi.elementcell.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PartnerWrapper implements Serializable {

    /**
     * Gson reads and writes this list under the JSON key "PartnerList", so renaming the Java field
     * does not change the JSON, but changing the annotation does.
     */
    @SerializedName("PartnerList")
    private List<Partner> list;
    private String partnerTypeDesc;
    private String partnerTypeName;

    public PartnerWrapper() {
    }

    public List<Partner> getList() {
        return this.list;
    }

    public String getPartnerTypeDesc() {
        return this.partnerTypeDesc;
    }

    public String getPartnerTypeName() {
        return this.partnerTypeName;
    }

    public void setList(List<Partner> list) {
        this.list = list;
    }

    public void setPartnerTypeDesc(String partnerTypeDesc) {
        this.partnerTypeDesc = partnerTypeDesc;
    }

    public void setPartnerTypeName(String partnerTypeName) {
        this.partnerTypeName = partnerTypeName;
    }

    @Override
    public String toString() {
        // The list part is produced by the list's own string form, which calls Partner.toString on
        // each element; a null list prints as null.
        return "PartnerWrapper{partnerTypeName='" + this.partnerTypeName + "', partnerTypeDesc='" + this.partnerTypeDesc + "', list=" + this.list + '}';
    }

    /**
     * Arguments are in the order type name, description, list; the list reference is stored as
     * given.
     */
    public PartnerWrapper(String partnerTypeName, String partnerTypeDesc, List<Partner> list) {
        this.partnerTypeName = partnerTypeName;
        this.partnerTypeDesc = partnerTypeDesc;
        this.list = list;
    }
}
